package com.app.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.network.log.AppLog

/** Receives the launcher's answer to a shortcut pin request and logs what it carries. */
class CallbackReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        AppLog.info(javaClass.simpleName, "${intent.action} ${intent.extras?.keySet()?.associateWith { intent.extras?.get(it) }}")
    }
}
