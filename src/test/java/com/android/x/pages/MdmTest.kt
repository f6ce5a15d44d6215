/*
 * Drives the MDM page with MySystemService running, and checks the results in
 * App.dataSaverPreferences, DevicePolicyManager, UserManager and WifiManager. setUp opens the
 * page, which shows a dialog first. Its "OK" button turns MDM on; the cancel button returns home.
 * Closing MDM must undo everything: the stored flags, the profile owner and the user restrictions.
 */
package com.android.x.pages

import android.app.admin.DevicePolicyManager
import android.net.wifi.IWifiManager
import android.net.wifi.WifiManager
import android.os.UserManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.x.MainActivity
import com.android.x.MySystemService
import com.android.x.R
import com.android.x.app.App
import com.android.x.host.HostStandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy

// MDM page with the running service applying its switches
@RunWith(AndroidJUnit4::class)
class MdmTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()
    private fun str(id: Int) = rule.activity.getString(id)
    /**
     * The default false means a key that was never written reads as off.
     */
    private fun read(key: String) = App.dataSaverPreferences.readData(key, false)

    @Before
    fun setUp() {
        // This must come before the service starts. The admin and profile-owner calls the service
        // makes then reach DevicePolicyStandIn, which records them in the shadow state that the
        // later checks read.
        HostStandIns.install()
        // The service makes the app admin when it starts
        Robolectric.setupService(MySystemService::class.java)
        rule.onNodeWithText(str(R.string.mdm)).performClick()
    }

    @Test
    fun enableSwitchAndClose() {
        val dpm = rule.activity.getSystemService(DevicePolicyManager::class.java)
        // DevicePolicyManager's user restrictions are the UserManager's
        val um = rule.activity.getSystemService(UserManager::class.java)
        // Confirms the opening dialog; the asserts below expect the app to be profile owner and
        // open_mdm to be saved.
        rule.onNodeWithText("OK").performClick()
        // DevicePolicyStandIn rejects setProfileOwner for an app that is not an active admin, so
        // this also shows the service made the app an admin.
        assertTrue(dpm.isProfileOwnerApp(rule.activity.packageName))
        assertTrue(read("open_mdm"))

        rule.onNodeWithText(str(R.string.disable_bluetooth)).performClick()
        // Lets the click handler finish before the stored flag and the restriction are read.
        rule.waitForIdle()
        assertTrue(read("disable_bluetooth_value"))
        assertTrue(um.hasUserRestriction("no_config_bluetooth"))

        // Scrolling first brings the close button into view, so the click lands on a visible node.
        rule.onNodeWithText(str(R.string.close_mdm)).performScrollTo().performClick()
        rule.onNodeWithText(str(R.string.sure)).performClick()
        rule.waitForIdle()
        // Closing clears every piece of state enabled above, and returns to the home page, marked
        // by the APN list entry.
        assertFalse(read("disable_bluetooth_value"))
        assertFalse(read("open_mdm"))
        assertFalse(App.isActiveProfileOwner)
        assertFalse(um.hasUserRestriction("no_config_bluetooth"))
        rule.onNodeWithText(str(R.string.apn_list)).assertExists()
    }

    @Test
    fun runningHotspotStoppedWhenDisabled() {
        // Robolectric's Wi-Fi service holds no hotspot: this one is on until stopSoftAp
        var apState = WifiManager.WIFI_AP_STATE_ENABLED
        val wifi = rule.activity.applicationContext.getSystemService(WifiManager::class.java)
        // The original service is kept so that any call other than the two answered below still
        // reaches it.
        val service = ReflectionHelpers.getField<IWifiManager>(wifi, "mService")
        // The proxy answers from the captured apState. After stopSoftAp runs, every later state
        // query reads DISABLED.
        ReflectionHelpers.setField(wifi, "mService", Proxy.newProxyInstance(IWifiManager::class.java.classLoader,
            arrayOf(IWifiManager::class.java)) { _, method, args ->
            when (method.name) {
                "getWifiApEnabledState" -> apState
                "stopSoftAp" -> { apState = WifiManager.WIFI_AP_STATE_DISABLED; true }
                else -> method.invoke(service, *(args ?: emptyArray()))
            }
        })
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText(str(R.string.disable_hot_spot)).performScrollTo().performClick()
        rule.waitForIdle()
        // wifiApState reads through the same proxy, so DISABLED here means the page's switch
        // called stopSoftAp.
        assertEquals(WifiManager.WIFI_AP_STATE_DISABLED, wifi.wifiApState)
    }

    @Test
    fun cancelReturnsHome() {
        // Cancelling the opening dialog goes home and leaves open_mdm unset.
        rule.onNodeWithText(str(R.string.cancel)).performClick()
        rule.onNodeWithText(str(R.string.apn_list)).assertExists()
        assertFalse(read("open_mdm"))
    }
}
