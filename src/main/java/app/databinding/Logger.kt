/*
 * Writes log lines to logcat. Warning and info lines take the caller's tag, while both printDebug
 * methods use the fixed tag app.
 */
package app.databinding

import android.util.Log

/** Debug log lines of the app, written to logcat. */
object Logger {
    private const val TAG = "app"

    fun warnLine(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun printDebug(message: String) {
        Log.d(TAG, message)
    }

    object AppLog {
        fun warnPair(tag: String, message: String) {
            Log.w(tag, message)
        }

        fun logPair(tag: String, message: String) {
            Log.i(tag, message)
        }

        fun printDebug(message: String) {
            Log.d(TAG, message)
        }
    }
}
