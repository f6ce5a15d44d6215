/*
 * Converts BroadcastBean to and from JSON using the default Json configuration; decoding does not
 * throw.
 */
@file:JvmName("BroadcastBeanKt")

package com.android.x.db

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun BroadcastBean.toJson(): String = Json.encodeToString(this)
fun String.fromJsonBroadcastBean():BroadcastBean {
    return try {
        Json.decodeFromString<BroadcastBean>(this)
    } catch (e: Exception) {
        e.printStackTrace()
        BroadcastBean(action = "", name = "", data = "", operation = 0, packageName = "", mainActivity = "", option = 0, optionName = "")
    }
}
