/*
 * Serializable key-mapping record with a JSON round trip: toString emits the encoded text, and the
 * String extension parses that text back into a record.
 */
package com.android.x.db

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
class KeyMapJsonBean(
    var option: Int,

    var operation : Int = 0,

    var packageName: String = "",

    var mainActivity: String = "",

    var name: String = ""
) {
    override fun toString(): String {
        return toJson()
    }
}

fun KeyMapJsonBean.toJson(): String {
    return Json.encodeToString(this)
}

fun String.fromJson(): KeyMapJsonBean {
    return try {
        Json.decodeFromString<KeyMapJsonBean>(this)
    } catch (e: Exception) {
        // Malformed or mismatched JSON yields option 0 with default fields instead of throwing.
        KeyMapJsonBean(0)
    }
}
