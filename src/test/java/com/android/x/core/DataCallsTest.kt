/*
 * Runs the beans' insert and delete calls and other data helpers against the real Room database
 * under Robolectric. Alarms must be scheduled in AlarmManager on insert and cancelled on delete.
 * Key, broadcast and package beans must read back equal, and broadcast maps must survive a JSON
 * round trip. onBoot must start only the flagged apps. isLicense2 must refuse after a fresh
 * HostStandIns install.
 */
package com.android.x.core

import android.app.AlarmManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.x.app.App
import com.android.x.db.AlarmBean
import com.android.x.db.AppBean
import com.android.x.db.Broadcast
import com.android.x.db.BroadcastBean
import com.android.x.db.KeyBean
import com.android.x.db.PackageList
import com.android.x.db.fromJsonBroadcastBean
import com.android.x.db.toJson
import com.android.x.host.HostStandIns
import com.android.x.other.autoInterval
import com.android.x.other.isLicense2
import com.android.x.other.onBoot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

// The public data calls on the real database
@RunWith(AndroidJUnit4::class)
class DataCallsTest {
    /**
     * A getter, so each use takes the shadow of the AlarmManager from the current App.mContext.
     */
    private val alarms get() = shadowOf(App.mContext.getSystemService(AlarmManager::class.java))

    @Test
    fun alarmInsertSchedulesAndDeleteCancels() {
        // The alarm is inserted with id 0, and saved is the row as stored. The test deletes saved
        // rather than the inserted object.
        AlarmBean(0, true, 7, 30, false).insert()
        val saved = App.dao.selectAllAlarm().single()
        assertEquals(1, alarms.scheduledAlarms.size)
        saved.delete()
        // nextScheduledAlarm being null shows that delete also cancelled the alarm, not only
        // removed the row.
        assertNull(alarms.nextScheduledAlarm)
        assertEquals(0, App.dao.selectAllAlarm().size)
    }

    @Test
    fun beansRoundTripThroughTheDao() = runBlocking {
        KeyBean(24, "VOLUME_UP", 1, "a", "b", "c", "d").insert()
        // The same keyCode 24 is inserted twice. keys is keyed by keyCode, so the second insert
        // must replace the first, leaving one row with toggle 0 and actions e to h.
        KeyBean(24, "VOLUME_UP", 0, "e", "f", "g", "h").insert()
        assertEquals(listOf(KeyBean(24, "VOLUME_UP", 0, "e", "f", "g", "h")), App.dao.getAllKey().first().filter { it.keycode == 24 })

        val bean = BroadcastBean(7, 1, "x.ACTION", "n", "d", 2, "p", "m", 3, "o")
        bean.insert()
        assertEquals(bean, App.dao.getBroadcastBean(7).first())
        bean.delete()
        assertTrue(App.dao.selectAllBroadcastBean().none { it.action == "x.ACTION" })
        // The two maps differ in every field, including zero toggle and operation, so the JSON
        // round trip is checked field by field.
        for (map in listOf(bean, BroadcastBean(8, 0, "z.ACTION", "m", "e", 0, "q", "n", 1, "r"))) {
            assertEquals(map, map.toJson().fromJsonBroadcastBean())
        }

        Broadcast("y.ACTION", "y").insert()
        assertEquals(Broadcast("y.ACTION", "y"), App.dao.editBroadcast("y.ACTION").first())

        // The list must come back in the same order after the bean is stored and read through type
        // 2.
        PackageList(0, 2, "").setPackageList(listOf("a", "b")).insert()
        assertEquals(listOf("a", "b"), App.dao.selectAllPackagesList(2).single().getPackageList())
    }

    @Test
    fun onBootStartsFlaggedAppsInOrder() {
        listOf("com.a", "com.b", "com.c").forEach { install(it) }
        AppBean(0, "com.b", true).insert()
        AppBean(0, "com.c", false).insert()
        AppBean(0, "com.a", true).insert()
        // autoInterval is set to 0 before onBoot. The 3.5 s sleep gives onBoot's start work time
        // to finish before the check.
        autoInterval = "0"
        onBoot()
        Thread.sleep(3500)
        // getNextStartedActivity gives the latest first
        val app = shadowOf(App.mContext as android.app.Application)
        // com.b and com.a were flagged true and com.c false. With the latest first, com.a comes
        // first because it was started last. The third read is null because only two starts
        // happened, which shows the flagged apps start in insertion order.
        assertEquals(listOf("com.a", "com.b", null), List(3) { app.nextStartedActivity?.component?.packageName })
    }

    @Test
    fun licenseRefusedWithoutListedSignature() {
        // Right after HostStandIns.install, the app's signature must not pass isLicense2.
        HostStandIns.install()
        assertFalse(isLicense2(App.mContext))
    }

    private fun install(pkg: String) {
        val pm = shadowOf(App.mContext.packageManager)
        // installPackage alone adds no launcher activity. The MAIN/LAUNCHER filter added below
        // gives each package an entry onBoot can start.
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = pkg; enabled = true } })
        val activity = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(activity)
        pm.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }
}
