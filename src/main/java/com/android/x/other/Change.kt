package com.android.x.other

/** Listener for a message, such as the action AdminReceiver passes to adminChange. */
interface Change {
    fun change(message: String)
}
