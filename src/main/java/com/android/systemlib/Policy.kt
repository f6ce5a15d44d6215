package com.android.systemlib

import android.app.ActivityThread
import android.app.StatusBarManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Process
import android.os.UserHandle

/**
 * Device admin, profile owner and restriction calls. The ones without a Context parameter use the
 * application the framework runs this process for.
 */
internal val appContext: Context
    get() = ActivityThread.currentApplication()

private fun dpm(context: Context) = context.getSystemService(DevicePolicyManager::class.java)

fun isAdminActive(context: Context, component: ComponentName) = dpm(context).isAdminActive(component)

fun setActiveAdmin(component: ComponentName) = dpm(appContext).setActiveAdmin(component, true)

fun removeActiveAdmin(component: ComponentName) = dpm(appContext).removeActiveAdmin(component)

fun setProfileOwner(component: ComponentName) =
    dpm(appContext).setProfileOwner(component, UserHandle.myUserId())

// The framework's combined call: active admin first, then profile owner of this user.
fun setActiveProfileOwner(context: Context, component: ComponentName) =
    dpm(context).setActiveProfileOwner(component, component.packageName)

fun clearProfileOwner(component: ComponentName) = dpm(appContext).clearProfileOwner(component)

fun isProfileOwnerApp(context: Context, packageName: String) = dpm(context).isProfileOwnerApp(packageName)

// "package/class" of this user's profile owner, empty when there is none.
fun getProfileOwnerComponent(context: Context): String =
    dpm(context).profileOwner?.flattenToString() ?: ""

// Adds the user restriction named key, or clears it.
fun disableMDM(context: Context, component: ComponentName, key: String, isDisable: Boolean) {
    if (isDisable)
        dpm(context).addUserRestriction(component, key)
    else
        dpm(context).clearUserRestriction(component, key)
}

fun setCameraDisabled(context: Context, component: ComponentName, b: Boolean) =
    dpm(context).setCameraDisabled(component, b)

fun setScreenCaptureDisabled(context: Context, component: ComponentName, b: Boolean) =
    dpm(context).setScreenCaptureDisabled(component, b)

// A hidden package stays installed but cannot be launched or seen by the user.
fun hiddenAPP(packageName: String, hidden: Boolean) =
    appContext.packageManager.setApplicationHiddenSettingAsUser(packageName, hidden, Process.myUserHandle())

// True unless the Wi-Fi hotspot is on.
fun isHotSpotDisabled(context: Context) =
    context.getSystemService(WifiManager::class.java).wifiApState != WifiManager.WIFI_AP_STATE_ENABLED

fun setHotSpotDisabled(context: Context, b: Boolean) {
    val wifiManager = context.getSystemService(WifiManager::class.java)
    if (b) wifiManager.stopSoftAp() else wifiManager.startTetheredHotspot(null)
}

// flags are StatusBarManager.DISABLE_* bits; 0 enables everything again.
fun setStatusBarInt(context: Context, flags: Int) =
    context.getSystemService(StatusBarManager::class.java).disable(flags)

// Asks the system to power off at once, without its confirmation dialog.
fun shutdown() {
    appContext.startActivity(Intent(Intent.ACTION_REQUEST_SHUTDOWN)
        .putExtra(Intent.EXTRA_KEY_CONFIRM, false)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
