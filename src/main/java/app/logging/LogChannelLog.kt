package app.logging

import android.util.Log
import app.ads.log.LogChannel

/** Logs one message on this channel. */
fun LogChannel.log(tag: String, message: String) {
    Log.d(tag, "[$name] $message")
}
