package com.android.x.other

import android.accessibilityservice.AccessibilityService
import android.view.KeyEvent
import android.view.accessibility.AccessibilityEvent

import com.android.x.app.App

class KeyService : AccessibilityService() {
    override fun onAccessibilityEvent(accessibilityEvent: AccessibilityEvent) {

    }

    override fun onInterrupt() {

    }

    override fun onKeyEvent(event: KeyEvent): Boolean {
        logD("onKeyEvent " + event)
        // Gesture handling runs for every key, whether or not the event ends up consumed.
        KeyUtil.dispatchKeyEvent(event)
        var isKeyEventConsumed = false
        // Only the first key entry with this keycode decides whether the event is consumed
        for (key in App.allKeys) {
            if (key.keycode == event.keyCode) {
                isKeyEventConsumed = key.toggle == 1
                break
            }
        }
        // True stops the key from reaching other apps.
        return isKeyEventConsumed

    }

    override fun onCreate() {
        super.onCreate()
        logD("KeyService run the shadows...")

        // Loads from the database only while the list is empty, so an empty table is queried again
        // on every create.
        if (App.allKeys.size <= 0) {
            App.allKeys.addAll(App.dao.selectAllKey())
        }
        // Action performs global actions through the running service; saved broadcast maps are heard from here on
        service = this
        Action.listen(this)

    }

    companion object {
        var service: KeyService? = null
    }
}
