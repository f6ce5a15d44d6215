/*
 * Top-level helpers for a launcher or kiosk app: launching packages, building app lists,
 * scheduling alarms, watching settings, editing APN rows, navigation, a signature check and
 * switching off device-management restrictions. State is shared through top-level variables.
 * Assigning adminChange or switchStatusChange forwards the value to the listener stored by
 * setAdminReceiverChange or updateUI. onBoot reads autoInterval. getNormalList publishes its
 * result into normalFlow. The APN helpers all go through the telephony carriers content provider,
 * keyed by the _id column. Alarms are keyed only by the intentAlarm action plus alarmId, so alarm
 * and cancel must be called with the same id.
 */
package com.android.x.other

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.widget.Toast

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

import com.android.systemlib.clearProfileOwner
import com.android.systemlib.getProfileOwnerComponent
import com.android.systemlib.isProfileOwnerApp
import com.android.systemlib.removeActiveAdmin
import com.android.systemlib.setActiveAdmin
import com.android.x.app.App
import com.android.x.db.APN2

import java.io.BufferedReader
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import kotlin.comparisons.compareValues
import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Broadcast action shared by alarm and cancel; a PendingIntent matches only when both the action
 * and the alarmId request code agree.
 */
const val intentAlarm = "intent_alarm_log"

/**
 * Holds only one listener; each call to setAdminReceiverChange replaces the previous one.
 */
private var change: Change? = null

private var statusChange: Change? = null

/**
 * Delegates.observable runs on every assignment, even when the new value equals the old one, and
 * does nothing while no listener is set.
 */
var adminChange by Delegates.observable("") { _, _, newValue -> change?.change(newValue) }

/**
 * Fires the updateUI callback, which ignores the string passed in.
 */
var switchStatusChange by Delegates.observable("") { _, _, newValue -> statusChange?.change(newValue) }

//存在 /sdcard/debug 文件时视为调试模式
fun isDebug() = File("/sdcard/debug").exists()

var isAutoStart = false

/**
 * Seconds to wait between apps started by onBoot; an empty value means 2.
 */
var autoInterval = ""

var autoDelay=""

//应用启动的白名单，不能出现在启动列表和正常模式使用上
val whiteList = listOf("android", "com.android.systemui", "com.android.packageinstaller", "com.android.x",
    "com.android.kiosks")

var mcc = 0

//正常模式下的应用列表
@Suppress("OPT_IN_IS_NOT_ENABLED")
var normalFlow = MutableStateFlow<List<PackageInfo>>(listOf())

//获取应用列表
fun getAllApplication(): List<PackageInfo> {
    val pm = App.mContext.packageManager
    // MATCH_UNINSTALLED_PACKAGES also returns packages removed with their data kept; anything
    // without a launch intent is then dropped, so the result holds only launchable apps.
    val result = pm.getInstalledPackages(PackageManager.MATCH_UNINSTALLED_PACKAGES)
    result.removeAll {
        pm.getLaunchIntentForPackage(it.packageName) == null
    }
    return result
}

/**
 * Any exception, such as NameNotFoundException thrown by isAppEnabled for a missing package, is
 * caught and only logged.
 */
internal fun startOnePackage(packageName: String) {
    try {
        if (isAppEnabled(packageName)) {
            val intent = App.mContext.packageManager.getLaunchIntentForPackage(packageName)
            intent?.addCategory(Intent.CATEGORY_HOME)
            intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            App.mContext.startActivity(intent)
        } else {
            logD("被禁用应用无法正常启动 $packageName")
        }
    } catch (e: Exception) {
        logE("应用启动失败:${packageName}")
    }
}

/**
 * Waits 1 s, then another 2 s on a second timer thread, then starts each stored app whose
 * isBoolean is true in dao order. It sleeps interval seconds after each one; for example
 * autoInterval "5" gives 5000 ms. The try covers parsing autoInterval, where a non-numeric value
 * throws NumberFormatException. The inner block runs later on its own thread.
 */
fun onBoot() {
    delayed(1000) {
        try {
            val interval = if (TextUtils.isEmpty(autoInterval)) 2 else autoInterval.toInt()
            delayed(2000) {
                App.dao.selectAll().filter {
                    it.isBoolean
                }.forEach {
                    startOnePackage(it.packageName)
                    SystemClock.sleep(interval * 1000L)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Each call creates a new Timer, and so a new thread, which runs block once after the given number
 * of milliseconds.
 */
fun delayed(delayed: Long, block: () -> Unit) {
    val timer = Timer()
    timer.schedule(object : TimerTask() {
        override fun run() {
            block()
            // Ends the timer's thread once its one task has run
            timer.cancel()
        }
    }, delayed)
}

fun isAppEnabled(packageName: String): Boolean {
    // getPackageInfo throws NameNotFoundException for a package that is not installed; callers
    // must be ready to catch it.
    return App.mContext.packageManager.getPackageInfo(packageName, 0).applicationInfo.enabled
}

//注册闹钟
fun alarm(alarmId: Int, isRepeat: Boolean, triggerAtMillis: Long) {
    val intent = Intent(intentAlarm)
    // alarmId is the request code, so each id keeps its own PendingIntent, and FLAG_UPDATE_CURRENT
    // reuses an existing one for the same id.
    val pendingIntent = PendingIntent.getBroadcast(App.mContext, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT.or(PendingIntent.FLAG_IMMUTABLE))
    val manager = App.mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    if (isRepeat) {
        //重复闹钟，减去 24小时获得前一天同一时间的时间戳
        val yesterdayTime = triggerAtMillis - AlarmManager.INTERVAL_DAY
        // The first trigger is one day before triggerAtMillis, and it then repeats every
        // INTERVAL_DAY (86,400,000 ms). For example, T gives a first trigger at T − 86,400,000.
        manager.setRepeating(AlarmManager.RTC_WAKEUP, yesterdayTime, AlarmManager.INTERVAL_DAY, pendingIntent)
    } else {
        manager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
    }
}

//取消闹钟
fun cancel(alarmId: Int) {
    val intent = Intent(intentAlarm)
    val pendingIntent =
        PendingIntent.getBroadcast(App.mContext, alarmId, intent, PendingIntent.FLAG_NO_CREATE.or(PendingIntent.FLAG_IMMUTABLE))
    val manager = App.mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    //没有对应闹钟时 FLAG_NO_CREATE 返回 null
    pendingIntent?.let { manager.cancel(it) }
}

/**
 * notifyForDescendants is false, so only the exact setting URI is observed; the observer is never
 * unregistered here.
 */
fun observerGlobal(context: Context, name: String, block: (Boolean) -> Unit) {
    context.contentResolver.registerContentObserver(
        Settings.Global.getUriFor(name), false,
        contentObserver { block(it) })
}

//作用于系统Settings
fun observerSystem(context: Context, name: String, block: (Boolean) -> Unit) {
    context.contentResolver.registerContentObserver(
        Settings.System.getUriFor(name), false,
        contentObserver { block(it) })
}

//作用于系统Settings
private fun observerSecure(context: Context, name: String, block: (Boolean) -> Unit) {
    context.contentResolver.registerContentObserver(
        Settings.Secure.getUriFor(name), false,
        contentObserver { block(it) })
}

fun contentObserver(block: (Boolean) -> Unit): ContentObserver {
    // A null Handler means onChange is delivered on a binder thread rather than the main thread,
    // so block must not touch UI directly.
    return object : ContentObserver(null) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            block(selfChange)
        }
    }
}

fun getAPN(context: Context, mcc: String): List<APN2> {
    val listAPN = mutableListOf<APN2>()
    val carriers = Uri.parse("content://telephony/carriers")
    // An empty mcc queries every carrier row; otherwise only rows whose mcc column equals it.
    val cursor: Cursor? = if (mcc != "") {
        context.contentResolver.query(carriers, null, "mcc=?", arrayOf(mcc), null)
    } else {
        context.contentResolver.query(carriers, null, null, null, null)
    }
    if (cursor != null) {
        if (cursor.moveToFirst()) {
            do {
                val apn = APN2()
                // Fills APN2 by reflection. Each declared field whose name matches a column
                // receives that column's string value, and fields with no matching column keep
                // their defaults.
                apn::class.java.declaredFields.forEach {
                    val columnIndex = cursor.getColumnIndex(it.name)
                    if (columnIndex >= 0) {
                        val v = cursor.getString(columnIndex)
                        it.isAccessible = true
                        it[apn] = v
                    }
                }
                listAPN.add(apn)
            } while (cursor.moveToNext())
        }
        cursor.close()
    }
    return listAPN
}

fun insertAPN(context: Context, apn2: APN2): Uri? {
    var uri: Uri? = null
    try {
        val carriers = Uri.parse("content://telephony/carriers")
        // Rows failing isEffective are rejected without touching the provider, giving null.
        if (!apn2.isEffective) return null
        // The current time in milliseconds is put as _id before inserting. The result is the new
        // row's URI, or null if the insert fails or throws.
        var contentValues = apn2.contentValues
        // 加入ID
        contentValues.put("_id", System.currentTimeMillis())
        // 插入配置文件
        uri = context.contentResolver.insert(carriers, contentValues)
        logD("插入结果:$uri")
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    return uri
}

//修改 APN 配置
fun updateAPN(context: Context, apn2: APN2): Int {
    var id = -1
    try {
        val carriers = Uri.parse("content://telephony/carriers")
        if (!apn2.isEffective) return -1
        val contentValues = apn2.contentValues
        logD("准备插入数据:${contentValues}")
        // Matches the row by apn2._id and returns the number of rows changed; -1 means the APN was
        // not effective or an exception occurred.
        id = context.contentResolver.update(carriers, contentValues, "_id = ?", arrayOf("${apn2._id}"))
        logD("更新结果:$id")
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    return id
}

fun deleteAPN(context: Context, _id: String): Int {
    var result: Int = -1
    try {
        val carriers = Uri.parse("content://telephony/carriers")
        // Returns the provider's deleted-row count, or -1 if the call threw.
        result =
            context.contentResolver.delete(carriers, "_id=?", arrayOf(_id))
        logD("删除结果:$result")
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    return result
}

private var toast: Toast? = null
fun showToast(context: Context, message: String) {
    try {
        // Cancelling the previous toast first means rapid calls show only the latest message.
        toast?.cancel()
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        toast?.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Searches launcher activities for ones whose package equals the receiver string. The last match
 * wins, and the result is an empty string when none is found or on error.
 */
fun String.mainActivity(): String {
    var toResult = ""
    try {
        val context = App.mContext
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        val packages = context.packageManager.getInstalledPackages(0)
        context.packageManager?.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES)?.forEach {
            val firstOrNull = packages.firstOrNull { res ->
                this == it.activityInfo.packageName
            }
            if (firstOrNull != null && !TextUtils.isEmpty(it.activityInfo.name)) {
                toResult = it.activityInfo.name
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return toResult
}

//获取启动列表
fun getNormalList(context: Context) {
    val pm = context.packageManager
    val listResult = mutableListOf<PackageInfo>()

    //获取所有有入口的应用
    val intent = Intent(Intent.ACTION_MAIN)
    intent.addCategory(Intent.CATEGORY_LAUNCHER)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
    val packages = pm.getInstalledPackages(0)
    // Launcher apps come first, then every other installed package is appended. Packages in
    // whiteList are skipped in both passes.
    pm?.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES)?.forEach {
        packages.firstOrNull { res ->
            res.packageName == it.activityInfo.packageName
        }?.let { pack ->
            if (!TextUtils.isEmpty(it.activityInfo.name) && !whiteList.contains(pack.packageName)) {
                listResult.add(pack)
            }
        }
    }

    //再加入其余未在列表中的已安装应用
    packages.filterNot {
        listResult.map { res -> res.packageName }.contains(it.packageName)
    }.forEach {
        if (!whiteList.contains(it.packageName)) {
            listResult.add(it)
        }
    }

    if (listResult.size > 1) {
        // compareValues orders false before true, so disabled apps come first. sortWith is stable,
        // so order within each group is kept.
        listResult.sortWith { o1, o2 ->
            compareValues(o1.applicationInfo.enabled, o2.applicationInfo.enabled)
        }
    }

    // distinctBy keeps the first entry for each package name.
    normalFlow.value = listResult.distinctBy {
        it.packageName
    }
}

//注册监听修改事件
fun setAdminReceiverChange(onChange: Change) {
    change = onChange
}

fun updateUI(ch: () -> Unit) {
    // Only one callback is kept; a later call replaces the earlier one.
    statusChange = object : Change {
        override fun change(message: String) {
            ch()
        }
    }
}

//路由跳转是可能出现异常情况，所以做静默处理
fun NavHostController.navigateWithCall(
    route: String,
    onNavigateFailed: ((IllegalArgumentException) -> Unit)? = { showToast(App.mContext, "page not found！") },
    builder: (NavOptionsBuilder.() -> Unit)? = {}
) {
    try {
        // "home" pops the back stack instead of navigating. A null builder falls back to plain
        // navigate(route). An unknown route throws IllegalArgumentException, which goes to
        // onNavigateFailed.
        if (route == "home") {
            popBackStack()
        } else builder?.let {
            navigate(route, it)
        } ?: navigate(route)
    } catch (e: IllegalArgumentException) {
        onNavigateFailed?.invoke(e)
    }
}

fun NavOptionsBuilder.popUpTo() {
    // Removes everything up to and including the "home" destination.
    popUpTo("home") { inclusive = true }
}

//验证当前app签名
fun isLicense2(context: Context): Boolean {
    println("当前app的签名:${getCurrentAPPMd5(context)}")
    // The mere presence of /sdcard/debug skips the check and returns true.
    if (isDebug()) {
        return true
    }

    // Each line of the asset is one allowed value. The app's digest must equal a whole line
    // exactly, with no trimming.
    return context.assets.open("md5_1.txt").bufferedReader().read2().contains(getCurrentAPPMd5(context))
}

fun BufferedReader.read2(): List<String> {
    val md5List = mutableListOf<String>()
    while (true) {
        // readLine returns null at end of input, which ends the loop.
        val read = readLine() ?: break
        md5List.add(read)
    }
    return md5List
}

fun getCurrentAPPMd5(context: Context): String {
    val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
    // Only the first signature in the array is hashed.
    return Utils.hexdigest(packageInfo.signatures[0].toByteArray())
}

/**
 * The pattern uses the device's default time zone; Locale.CHINA only affects formatting symbols.
 */
fun Long.dateOnly() = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(this))

fun Long.date() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(this))

//启动其它app效果
fun runApp(packageName: String, actMain: String) {
    logD("runApp: $packageName $actMain")
    try {
        // Starts an explicit component, so actMain must be a full activity class name inside
        // packageName. Failures are shown as a toast of the exception message.
        App.mContext.startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).setClassName(packageName, actMain))
    } catch (e: java.lang.Exception) {
        showToast(App.mContext, e.message.toString())
    }
}

//当前应用是否为 profile owner
fun isMDM(context: Context): Boolean {
    return try {
        val componentName = getProfileOwnerComponent(context)
        // Takes the part before the first "/" of the profile owner string, so for example
        // "com.android.x/.Receiver" matches the package "com.android.x".
        if (!TextUtils.isEmpty(componentName) && componentName.split("/")[0] == context.packageName) {
            logD("非常愉快，我们可以进行dpm操作了")
            true
        } else {
            false
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        false
    }
}

fun closeMdmFeature() {
    // Preference flags are cleared synchronously first. Removing the admin and profile owner,
    // waiting 1 s and re-adding the active admin then run on a new IO coroutine. open_mdm is saved
    // as false without waiting for that coroutine.
    closeMDM()
    MainScope().launch(Dispatchers.IO) {
        val context = App.mContext
        if (isProfileOwnerApp(context, App.componentName.packageName)) {
            removeActiveAdmin(App.componentName)
            clearProfileOwner(App.componentName)
            delay(1000)
            setActiveAdmin(App.componentName)
        }
    }
    App.dataSaverPreferences.saveData("open_mdm", false)
}

fun closeMDM() {
    // Each listed key is saved as false in dataSaverPreferences; no device policy is called here.
    mutableListOf(
        "disable_install_app_value",
        "disable_uninstall_app_value",
        "disable_restore_factory_value",
        "disable_bluetooth_value",
        "disable_wifi_value",
        "disable_data_value",
        "disable_gps_value",
        "disable_camera_value",
        "disable_microphone_value",
        "disable_screen_shot_value",
        "disable_phone_call_value",
        "disable_hot_spot_value",
        "disable_sms_value",
        "disable_reset_network",
        "no_config_cell_broadcasts",
        "no_usb_file_transfer",
        "no_airplane_mode",
        "no_config_vpn",
        "no_safe_boot",
        "no_install_unknown_sources"
    ).forEach { key ->
        App.dataSaverPreferences.saveData(key, false)
    }
}
