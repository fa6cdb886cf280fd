/*
 * Forwards widget pin enable and disable events as submitted work. When a session is present,
 * onStart registers the listener on the shared WidgetPinManager and onStop removes that same
 * instance.
 */
package app.connection

import app.widget.WidgetPinManager
import com.text.codec.util.StringDecoder

abstract class PreferenceObserver : BaseWorker() {

    private val listener = object : WidgetPinManager.WidgetPinListener {
        override fun onEnabled(host: String) {
            // Only a worker whose name matches the decoded value reacts. The host goes into params
            // before submit runs, and delete or update events are ignored.
            if (name == StringDecoder.decode(byteArrayOf(), 114)) {
                params.put(StringDecoder.decode(byteArrayOf(), 207), host)
                submit()
            }
        }

        override fun onDeleted(host: String) {}
        override fun onUpdate(host: String) {}

        override fun onDisabled(host: String) {
            if (name == StringDecoder.decode(byteArrayOf(), 65)) {
                params.put(StringDecoder.decode(byteArrayOf(), 244), host)
                submit()
            }
        }
    }

    override fun onStart() {
        if (session == null) return
        WidgetPinManager.getInstance().addListener(listener)
    }

    override fun onStop() {
        if (session == null) return
        WidgetPinManager.getInstance().removeListener(listener)
    }
}
