package com.android.x.other

import java.security.MessageDigest

object Utils {
    /** Lower-case hex of the MD5 of [bytes]. */
    fun hexdigest(bytes: ByteArray): String =
        MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
}
