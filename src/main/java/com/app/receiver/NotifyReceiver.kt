package com.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Handles a tap on one of the app's notifications: brings the app to the front. */
class NotifyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(launch)
    }
}
