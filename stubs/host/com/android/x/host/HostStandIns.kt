package com.android.x.host

import android.app.admin.DevicePolicyManager
import android.app.admin.IDevicePolicyManager
import android.content.pm.Signature
import android.os.IUpdateEngine
import android.os.ServiceManager
import android.os.storage.IStorageManager
import java.lang.reflect.Proxy
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import org.robolectric.util.ReflectionHelpers

/**
 * Puts the host stand-ins in place for the running Robolectric application (each test has a new
 * one, so tests call install() in @Before; the start runner calls it once before the app starts):
 * the telephony carriers provider, the update engine, the storage service and the device policy
 * admin/owner calls and the app's signing certificate. The fields give tests what a stand-in recorded or holds.
 */
object HostStandIns {
    lateinit var carriers: CarriersProvider
    lateinit var updateEngine: UpdateEngineStandIn
    lateinit var storage: StorageStandIn
    lateinit var devicePolicy: DevicePolicyStandIn

    fun install() {
        carriers = Robolectric.setupContentProvider(CarriersProvider::class.java, "telephony")

        updateEngine = UpdateEngineStandIn()
        ShadowServiceManager.addBinderService("android.os.UpdateEngineService", IUpdateEngine::class.java, updateEngine)

        // The service map outlives a test, so an earlier stand-in is unwrapped to the original.
        val mount = IStorageManager.Stub.asInterface(ServiceManager.getService("mount"))
        storage = StorageStandIn(standIn<StorageStandIn>(mount)?.original ?: mount)
        ShadowServiceManager.addBinderService("mount", IStorageManager::class.java,
            proxy(IStorageManager::class.java, storage))

        // DevicePolicyManager took its service when it was made, so the stand-in goes into it.
        val dpm = RuntimeEnvironment.getApplication().getSystemService(DevicePolicyManager::class.java)
        val service = ReflectionHelpers.getField<Any>(dpm, "mService")
        devicePolicy = DevicePolicyStandIn(dpm, standIn<DevicePolicyStandIn>(service)?.original ?: service)
        ReflectionHelpers.setField(dpm, "mService", proxy(IDevicePolicyManager::class.java, devicePolicy))

        // An installed APK is always signed; Robolectric's package manager gives the app no signature.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures =
            arrayOf(Signature("stand-in signing certificate".toByteArray()))
    }

    private inline fun <reified T> standIn(service: Any) =
        if (Proxy.isProxyClass(service.javaClass)) Proxy.getInvocationHandler(service) as? T else null

    @Suppress("UNCHECKED_CAST")
    private fun <T> proxy(type: Class<T>, handler: java.lang.reflect.InvocationHandler) =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type), handler) as T
}
