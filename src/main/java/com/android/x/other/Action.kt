package com.android.x.other

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.android.x.app.App

/**
 * Runs a mapped action: option 0 a global action (R.array.operation index is the
 * GLOBAL_ACTION_ constant; 0 runs nothing), 1 a settings shortcut, 2 a saved Broadcast, 3 an app.
 */
object Action {

    fun action(option: Int, operation: Int, packageName: String, mainActivity: String) {
        when (option) {
            0 -> if (operation > 0) KeyService.service?.performGlobalAction(operation)
            // packageName holds the R.array.shot_cut_cls intent action
            1 -> App.mContext.startActivity(Intent(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            // packageName holds the chosen Broadcast's action
            2 -> App.mContext.sendBroadcast(Intent(packageName))
            3 -> startOnePackage(packageName)
        }
    }

    // A received broadcast runs the action of every saved map of that action that is on
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            App.dao.selectAllBroadcastBean().filter { it.action == intent.action && it.toggle == 1 }
                .forEach { action(it.option, it.operation, it.packageName, it.mainActivity) }
        }
    }

    // (Re)registers the receiver for the actions of the saved broadcast maps
    fun listen(context: Context) {
        val app = context.applicationContext
        runCatching { app.unregisterReceiver(receiver) }
        val filter = IntentFilter()
        App.dao.selectAllBroadcastBean().forEach { filter.addAction(it.action) }
        app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
    }
}
