package com.android.x.host

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDevicePolicyManager
import org.robolectric.util.ReflectionHelpers

/**
 * Stands in for the device policy service (IDevicePolicyManager) behind DevicePolicyManager's
 * hidden admin and owner calls (setActiveAdmin, setProfileOwner, setActiveProfileOwner) and its
 * screen-capture calls, which Robolectric's ShadowDevicePolicyManager does not implement: there
 * they reach a service that does nothing. It records admin and owner in the shadow's state, so the
 * shadowed reads and restriction calls (isAdminActive, isProfileOwnerApp, getProfileOwner,
 * addUserRestriction...) see them. Every other call goes to the service it replaces (original).
 */
class DevicePolicyStandIn(private val dpm: DevicePolicyManager, val original: Any) : InvocationHandler {
    private val screenCaptureDisabled = mutableSetOf<ComponentName>()

    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        val shadow = Shadow.extract<ShadowDevicePolicyManager>(dpm)
        return when (method.name) {
            "setActiveAdmin" -> {
                val admin = args!![0] as ComponentName
                if (!dpm.isAdminActive(admin)) shadow.setActiveAdmin(admin)
                Unit
            }
            // As the system's: only an active admin can become profile owner.
            "setProfileOwner" -> {
                val admin = args!![0] as ComponentName
                require(dpm.isAdminActive(admin)) { "Not active admin: $admin" }
                ReflectionHelpers.setStaticField(ShadowDevicePolicyManager::class.java, "profileOwner", admin)
                true
            }
            "setScreenCaptureDisabled" -> {
                val admin = args!![0] as ComponentName
                if (args[2] as Boolean) screenCaptureDisabled.add(admin) else screenCaptureDisabled.remove(admin)
                Unit
            }
            // A null admin asks whether any admin disabled it.
            "getScreenCaptureDisabled" -> (args!![0] as ComponentName?)
                ?.let { it in screenCaptureDisabled } ?: screenCaptureDisabled.isNotEmpty()
            else -> try {
                method.invoke(original, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }
    }
}
