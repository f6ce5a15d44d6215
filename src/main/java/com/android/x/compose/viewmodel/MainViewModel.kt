/*
 * Exposes the app database's queries and a package list as flows for the UI. Each property getter
 * calls the DAO again, so every read returns a new flow rather than a cached one.
 */
package com.android.x.compose.viewmodel

import android.content.pm.PackageInfo
import androidx.lifecycle.ViewModel
import com.android.x.app.App
import com.android.x.db.AppBean
import com.android.x.db.Broadcast
import com.android.x.db.BroadcastBean
import com.android.x.db.KeyBean
import com.android.x.other.normalFlow
import kotlinx.coroutines.flow.Flow

class MainViewModel : ViewModel() {
    /**
     * Lazy, so the database is first reached when a query is first asked for, not when the view
     * model is built.
     */
    private val appDao by lazy { App.database.appDao() }
    val app: Flow<List<AppBean>> get() = appDao.getAllApp()
    val keys: Flow<List<KeyBean>> get() = appDao.getAllKey()
    fun getKeyFromKeycode(keyCode: Int): Flow<KeyBean> = appDao.getKeyFromKeycode(keyCode)


    fun getBroadcastBean(id: Long): Flow<BroadcastBean?> = appDao.getBroadcastBean(id)
    fun editBroadcast(action: String): Flow<Broadcast?> = appDao.editBroadcast(action)
    val allBroadcast: Flow<List<Broadcast>> get() = appDao.getAllBroadcast()
    val allBroadcastBean: Flow<List<BroadcastBean>> get() = appDao.getAllBroadcastBean()


    /**
     * Returns the normalFlow object itself on every read, so all readers share it.
     */
    val normal: Flow<List<PackageInfo>> get() = normalFlow
}
