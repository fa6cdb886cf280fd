/*
 * Defines the hooks a component delegates to: an enabled check, a callback-based response, an
 * optional activity class, and integer results for start-command and receive events.
 * DefaultIntentHandler logs a debug line and returns -1 from both event methods, and it supplies
 * no activity class.
 */
package app.receiver

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.network.log.AppLog
import app.state.once.ValueConsumer
import com.text.strings.codec.StringDecoder

interface IntentHandler {
    fun isEnabled() : Boolean {
        return false
    }

    /**
     * The default implementation invokes the callback synchronously, before respond returns, so
     * callers must not assume it runs later.
     */
    fun respond(context : Context, callback : ValueConsumer<Boolean>) {
        callback.accept(true)
    }

    fun getActivityClass() : Class<*>?
    fun onStartCommand(context : Context, intent : Intent?) : Int
    fun onReceive(context : Context, intent : Intent?) : Int

    open class DefaultIntentHandler : IntentHandler {
        override fun getActivityClass() : Class<Activity>? {
            return null
        }

        override fun onStartCommand(context : Context, intent : Intent?) : Int {
            AppLog.printDebug(app.codec.StringDecoder.decode(byteArrayOf(), 19))
            return -1
        }

        override fun onReceive(context : Context, intent : Intent?) : Int {
            AppLog.printDebug(StringDecoder.decode(byteArrayOf(), 22))
            return -1
        }
    }
}
