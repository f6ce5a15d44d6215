package com.android.x.host

import android.os.storage.IStorageEventListener
import android.os.storage.VolumeInfo
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Stands in for the storage service ("mount", IStorageManager) for the volume calls; Robolectric's
 * service answers getVolumes with null and mounts nothing. It keeps a list of volumes, mount and
 * unmount change a volume's state and tell the registered listeners, as the system's does. Every
 * other call goes to the service it replaces (original).
 */
class StorageStandIn(val original: Any) : InvocationHandler {
    val volumes = mutableListOf<VolumeInfo>()
    private val listeners = mutableListOf<IStorageEventListener>()

    // A volume as the system would list it, e.g. a public (type 0) USB drive.
    fun addVolume(id: String, type: Int, state: Int, path: String? = null) =
        VolumeInfo(id, type, null, null).also {
            it.state = state
            it.path = path
            volumes.add(it)
        }

    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when (method.name) {
        "getVolumes" -> volumes.toTypedArray()
        "mount" -> setState(args!![0] as String, VolumeInfo.STATE_MOUNTED)
        "unmount" -> setState(args!![0] as String, VolumeInfo.STATE_UNMOUNTED)
        "registerListener" -> listeners.add(args!![0] as IStorageEventListener).let { }
        "unregisterListener" -> listeners.remove(args!![0]).let { }
        else -> try {
            method.invoke(original, *(args ?: emptyArray()))
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    private fun setState(id: String, state: Int) {
        val vol = volumes.first { it.id == id }
        val old = vol.state
        vol.state = state
        listeners.toList().forEach { it.onVolumeStateChanged(vol, old, state) }
    }
}
