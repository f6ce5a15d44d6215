/*
 * Turns raw key events into gestures for keys that have an enabled entry in App.allKeys: press
 * down, release, double press and long press. Each gesture runs the entry's stored JSON action
 * through Action.action. dispatchKeyEvent is the public entry. It records times and key codes in
 * shared object fields that checkDoubleClick and the delayed CheckForLongPress read later. A
 * long-press check is posted to the main-thread handler on each first down and removed on release.
 */
package com.android.x.other

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent

import com.android.x.app.App
import com.android.x.db.fromJson

object KeyUtil {

    /**
     * Time of the latest first down. It is read by the long-press check and copied into
     * lastStartTime on a release that does not complete a double press.
     */
    private var lastDownTime: Long = 0
    private var secondUpTime: Long = 0
    /**
     * Key of the release that opened a double-press window. It is reset to 0 after a double press,
     * so a third quick release starts a new window.
     */
    private var lastKeyCode = 0
    private var currentKeyCode = 0
    /**
     * Down time of the press whose release opened the current double-press window.
     */
    private var lastStartTime: Long = 0

    private var mPendingCheckForLongPress: CheckForLongPress? = null

    private var mHandler = Handler(Looper.getMainLooper())

    /**
     * Shared by all keys. A release of any key stops a pending long-press check from acting.
     */
    private var isReleased = false

    /**
     * 分发按键事件
     *
     */
    fun dispatchKeyEvent(event: KeyEvent) {



        // Each press clears isReleased so a pending long-press check may fire again. The repeats
        // of a held key are not new presses.
        if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            isReleased = false
            currentKeyCode = event.keyCode
            lastDownTime = System.currentTimeMillis()
            // Only enabled entries count. With none, the key gets neither actions nor a long-press
            // check.
            val filterKey = App.allKeys.firstOrNull { it.keycode == event.keyCode && it.toggle == 1 }
            if (filterKey != null) {
                try {
                    if (!TextUtils.isEmpty(filterKey.clickDown)) {
                        // Parsing validates the mapping; invalid JSON skips the action
                        filterKey.clickDown.fromJson().option
                        singleDownClick(event.keyCode)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                checkLongClick(event)
            }
        } else if (event.action == KeyEvent.ACTION_UP) {
            secondUpTime = System.currentTimeMillis()
            currentKeyCode = event.keyCode
            isReleased = true

            val filterKey = App.allKeys.firstOrNull { it.keycode == event.keyCode && it.toggle == 1 }
            if (filterKey != null) {
                // Removes every pending post of the single shared runnable, so a release before
                // 750 ms cancels the long press.
                mPendingCheckForLongPress?.let { mHandler.removeCallbacks(it) }
                try {
                    if (!TextUtils.isEmpty(filterKey.clickUp)) {
                        // Parsing validates the mapping; invalid JSON skips the action
                        filterKey.clickUp.fromJson().option
                        singleUPClick(event.keyCode)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                checkDoubleClick(event)
            }

        }
    }


    private fun checkDoubleClick(event: KeyEvent) {

        // Example: down at 0 and up at 100 opens a window with lastStartTime 0. A second down at
        // 300 and up at 400 gives 400 - 0 < 500 on the same key, so doublePress runs. The down and
        // up actions still ran for both presses.
        if (secondUpTime - lastStartTime < 500 && lastKeyCode == event.keyCode) {
            doublePress(event.keyCode)
            lastKeyCode = 0
        } else {
            lastStartTime = lastDownTime
            lastKeyCode = event.keyCode
        }
    }

    class CheckForLongPress : Runnable {
        private var currentKeycode: Int = 0

        override fun run() {
            if (!isReleased) {
                // Example: down at 0, run at 750, not released, and 750 - 0 >= 750, so longPress
                // fires.
                if (System.currentTimeMillis() - lastDownTime >= 750) {
                    longPress(currentKeycode)
                }
            }
        }

        fun setKeycode(keycode: Int) {
            currentKeycode = keycode
        }
    }

    private fun checkLongClick(event: KeyEvent) {
        if (mPendingCheckForLongPress == null) {
            mPendingCheckForLongPress = CheckForLongPress()
        }
        mPendingCheckForLongPress?.setKeycode(event.keyCode)
        // The same runnable object is reused, so its key code is the latest key pressed.
        mHandler.postDelayed(mPendingCheckForLongPress!!, 750)
    }


    private fun singleDownClick(keycode: Int) {

        logD("$keycode--singleDownClick 单击按下事件->$keycode")
        // Runs the action of every enabled entry with this key code, not only the first.
        App.allKeys.forEach {
            if (it.keycode == keycode && it.toggle == 1) {
                val bean = it.clickDown.fromJson()
                Action.action(bean.option, bean.operation, bean.packageName, bean.mainActivity)
            }
        }
    }

    private fun singleUPClick(keycode: Int) {
        logD("$keycode--singleUPClick 单击抬起事件->$keycode")
        App.allKeys.forEach {
            if (it.keycode == keycode && it.toggle == 1) {
                val bean = it.clickUp.fromJson()
                Action.action(bean.option, bean.operation, bean.packageName, bean.mainActivity)
            }
        }
    }


    private fun doublePress(keycode: Int) {
        logD("$keycode---doublePress 双击事件->$keycode")
        App.allKeys.forEach {

            if (it.keycode == keycode && it.toggle == 1) {
                val bean = it.clickDouble.fromJson()
                Action.action(bean.option, bean.operation, bean.packageName, bean.mainActivity)
            }
        }
    }

    private fun longPress(keycode: Int) {
        logD("$keycode--longPress 长按事件->$keycode")
        App.allKeys.forEach {
            if (it.keycode == keycode && it.toggle == 1) {
                val bean = it.clickLong.fromJson()
                Action.action(bean.option, bean.operation, bean.packageName, bean.mainActivity)
            }
        }
    }
}
