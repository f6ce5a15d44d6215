/*
 * Receives storage callbacks from the system as a binder stub and forwards only volume state
 * changes to the supplied lambda, ignoring every other event.
 */
package com.android.systemlib

import android.os.storage.DiskInfo
import android.os.storage.IStorageEventListener
import android.os.storage.VolumeInfo
import android.os.storage.VolumeRecord

/**
 * onChange takes volume id, path, type and state in that order; the default does nothing.
 */
class MyStorageEventListener(
    val onChange : (String?, String?, Int?, Int?) -> Unit = { c, d, t, s ->}) :
    IStorageEventListener.Stub() {
    override fun onUsbMassStorageConnectionChanged(p0: Boolean) {

    }

    // Sends the volume's own state field rather than newState, and drops oldState; a null vol
    // gives four nulls.
    override fun onVolumeStateChanged(vol: VolumeInfo?, oldState: Int, newState: Int) {
        onChange(vol?.id,vol?.path,vol?.type,vol?.state)
    }

    override fun onStorageStateChanged(p0: String?, p1: String?, p2: String?) {
    }

    override fun onDiskScanned(p0: DiskInfo?, p1: Int) {

    }

    override fun onDiskDestroyed(p0: DiskInfo?) {

    }

    override fun onVolumeForgotten(p0: String?) {

    }

    override fun onVolumeRecordChanged(p0: VolumeRecord?) {

    }
}
