package com.android.systemlib

import android.os.ServiceManager
import android.os.storage.IStorageManager

/**
 * Volume calls go straight to the storage service ("mount"), which MyStorageEventListener is
 * written for.
 */
private fun storage() = IStorageManager.Stub.asInterface(ServiceManager.getService("mount"))

private var storageListener: MyStorageEventListener? = null

// Triple(id, type, state) of every volume; type 0 is public, state 0 unmounted and 2 mounted.
fun getVolumes(): List<Triple<String, Int, Int>> =
    storage().getVolumes(0).map { Triple(it.id, it.type, it.state) }

fun mount(id: String) = storage().mount(id)

fun unmount(id: String) = storage().unmount(id)

// onChange gets (id, path, type, state) of a volume whose state changed.
fun registerStorageListener(onChange: (String?, String?, Int?, Int?) -> Unit) {
    val listener = MyStorageEventListener(onChange)
    storage().registerListener(listener)
    storageListener = listener
}

fun unregisterStorageListener() {
    storageListener?.let { storage().unregisterListener(it) }
    storageListener = null
}

// Nothing in this package registers an Ethernet listener, so there is none to remove.
fun removeEthernetListener() {
}
