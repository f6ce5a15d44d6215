package com.android.x.app

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import com.android.x.AdminReceiver
import com.android.x.db.AppDao
import com.android.x.db.AppDataBase
import com.android.x.db.BroadcastBean
import com.android.x.db.KeyBean
import com.funny.data_saver.core.DataSaverInterface
import com.funny.data_saver.core.DataSaverPreferences

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        mContext = this
        database = AppDataBase.create(this)
        dao = database.appDao()
        componentName = ComponentName(this, AdminReceiver::class.java)
        sp = getSharedPreferences("default", Context.MODE_PRIVATE)
        // Senses external changes, so a state shown on a page follows values MySystemService writes.
        dataSaverPreferences = DataSaverPreferences(sp, senseExternalDataChange = true)
    }

    companion object {
        lateinit var mContext: Context
        lateinit var database: AppDataBase
        lateinit var dao: AppDao
        lateinit var componentName: ComponentName

        /** The preferences MySystemService listens to; every saved switch lives here. */
        lateinit var sp: SharedPreferences
        lateinit var dataSaverPreferences: DataSaverInterface

        /** Key and broadcast mappings, mirrored from the database for KeyService and KeyUtil. */
        val allKeys = mutableListOf<KeyBean>()
        val allBroadcasts = mutableListOf<BroadcastBean>()

        /** Whether this package is config_defaultSupervisionProfileOwnerComponent. */
        var defaultSPOC = false

        /** Whether this app is profile owner, read when MySystemService starts. */
        var isActiveProfileOwner = false
    }
}
