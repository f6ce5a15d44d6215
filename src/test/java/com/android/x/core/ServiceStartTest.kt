/*
 * Starts MySystemService under Robolectric with preferences already saved in App.sp, then checks
 * what it applies to device policy, user restrictions, global settings and the status bar. Each
 * test writes its preferences before setupService, so the service sees them when it is created and
 * started. HostStandIns.install runs before every test. One test starts the service with no
 * Bluetooth adapter. Another sends device admin broadcasts to the app's admin component and reads
 * what the listener passed to setAdminReceiverChange received.
 */
package com.android.x.core

import android.app.StatusBarManager
import android.app.admin.DeviceAdminReceiver
import android.app.admin.DevicePolicyManager
import android.content.Intent
import android.os.UserManager
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.x.MySystemService
import com.android.x.app.App
import com.android.x.host.HostStandIns
import com.android.x.other.Change
import com.android.x.other.setAdminReceiverChange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.shadows.ShadowStatusBarManager

// Service start-up applies the saved settings; device admin events reach the listener
@RunWith(AndroidJUnit4::class)
class ServiceStartTest {
    /**
     * Runs before each test, so every service start in this class happens after
     * HostStandIns.install.
     */
    @Before
    fun setUp() = HostStandIns.install()

    @Test
    fun startUpAppliesSavedRestrictionsAsProfileOwner() {
        // open_mdm is saved together with four option values, and no uninstall value is written;
        // the uninstall assertion below checks that this restriction stays off.
        App.sp.edit().putBoolean("open_mdm", true).putBoolean("disable_camera_value", true)
            .putBoolean("disable_install_app_value", true).putBoolean("disable_portal_value", true)
            .putBoolean("disable_back_value", true).commit()
        Robolectric.setupService(MySystemService::class.java)
        val dpm = App.mContext.getSystemService(DevicePolicyManager::class.java)
        // With open_mdm set, start-up is expected to make the app the profile owner, which
        // App.isActiveProfileOwner also reports.
        assertTrue(dpm.isProfileOwnerApp(App.mContext.packageName))
        assertTrue(App.isActiveProfileOwner)
        assertTrue(dpm.getCameraDisabled(App.componentName))
        val um = App.mContext.getSystemService(UserManager::class.java)
        assertTrue(um.hasUserRestriction(UserManager.DISALLOW_INSTALL_APPS))
        assertFalse(um.hasUserRestriction(UserManager.DISALLOW_UNINSTALL_APPS))
        // With disable_portal_value saved as true, captive_portal_mode is expected to read 0 after
        // start-up.
        assertEquals(0, Settings.Global.getInt(App.mContext.contentResolver, "captive_portal_mode"))
        // disable_back_value is the only status bar option saved, so the shadow's disable flags
        // must equal this one value exactly; any other bit set at start-up would fail the
        // equality.
        assertEquals(0x00400000, Shadow.extract<ShadowStatusBarManager>(App.mContext.getSystemService(StatusBarManager::class.java)).disableFlags)
    }

    @Test
    fun startUpAndSwitchesWithoutBluetoothAdapter() {
        // With Bluetooth unsupported, the adapter lookup returns no adapter, so start-up must get
        // past its Bluetooth step without one.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false)
        App.sp.edit().putBoolean("open_mdm", true).putBoolean("disable_camera_value", true).commit()
        val service = Robolectric.setupService(MySystemService::class.java)
        // The restrictions after Bluetooth are applied and the service enters the foreground
        assertTrue(App.mContext.getSystemService(DevicePolicyManager::class.java).getCameraDisabled(App.componentName))
        // A recorded foreground notification shows that start-up reached startForeground even
        // without an adapter.
        assertNotNull(shadowOf(service).lastForegroundNotification)
        // This value is written after start-up. The restriction appears with no second start, so
        // the running service reacts to the changed preference.
        App.sp.edit().putBoolean("disable_bluetooth_value", true).commit()
        assertTrue(App.mContext.getSystemService(UserManager::class.java).hasUserRestriction("no_config_bluetooth"))
    }

    @Test
    fun startUpWithoutMdmOnlyMakesAdmin() {
        // disable_camera_value is saved but open_mdm is not.
        App.sp.edit().putBoolean("disable_camera_value", true).commit()
        Robolectric.setupService(MySystemService::class.java)
        val dpm = App.mContext.getSystemService(DevicePolicyManager::class.java)
        assertTrue(dpm.isAdminActive(App.componentName))
        assertFalse(App.isActiveProfileOwner)
        // Without open_mdm the app still becomes an active admin, but the saved camera value is
        // not applied.
        assertFalse(dpm.getCameraDisabled(App.componentName))
    }

    @Test
    fun adminEventsReachTheListener() {
        val got = mutableListOf<String>()
        // Collects every message the admin receiver forwards, in the order they arrive.
        setAdminReceiverChange(object : Change {
            override fun change(message: String) {
                got.add(message)
            }
        })
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        listOf(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED, DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED).forEach {
            // Explicit intents addressed to App.componentName, so only the app's admin receiver
            // gets them.
            context.sendBroadcast(Intent(it).setComponent(App.componentName))
        }
        // Broadcasts are delivered on the main looper. Idling it runs both receivers before the
        // check, and the expected list keeps the send order.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED, DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED), got)
    }
}
