/*
 * Binds nothing: each call writes one warning-level log line ending in the given tag (or the tag
 * list), then synchronously calls the listener's callbacks in a fixed order. Each callback gets
 * its own new RequestConfig built from the same tag. No state is kept between calls, so the result
 * never depends on earlier calls.
 */
package app.tasks.log

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.sdk.core.ads.controller.render.AdContainer
import app.ads.controller.slot.AdSlot
import app.codec.StringDecoder
import app.codec.text.TextDecoder
import app.events2.LifecycleBinder
import app.events2.LifecycleListener
import app.filter.entry.RequestConfig
import app.network.log.AppLog

/** Default binder: logs each call and reports the callbacks at once. */
class LoggingTaskHandler : LifecycleBinder {

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 22)
    }

    override fun bindObserver(owner: LifecycleOwner, tag: String, listener: LifecycleListener) {
        AppLog.warnLine(StringDecoder.decode(byteArrayOf(), 65), TextDecoder.decode(byteArrayOf(), 192) + tag)

        // These run on the caller's thread before this method returns, in exactly this order, so a
        // listener sees them during registration itself.
        listener.onResume(RequestConfig(tag))
        listener.onLoad(RequestConfig(tag))
        listener.onRestore(RequestConfig(tag))
        listener.onStart(RequestConfig(tag))
    }

    override fun isBound(tag: String): Boolean {
        AppLog.warnLine(TextDecoder.decode(byteArrayOf(), 117), TextDecoder.decode(byteArrayOf(), 174) + tag)
        // Reports every tag as bound, whether or not it was ever registered.
        return true
    }

    override fun bindWithFactory(
        owner: LifecycleOwner,
        tag: String,
        request: AdSlot,
        container: AdContainer?,
        listener: LifecycleListener
    ) {
        AppLog.warnLine(TextDecoder.decode(byteArrayOf(), 181), StringDecoder.decode(byteArrayOf(), 246) + tag)

        // Only the tag reaches the listener, as attach then stop; bindWithPolicy sends the same
        // pair.
        listener.onAttach(RequestConfig(tag))
        listener.onStop(RequestConfig(tag))
    }

    override fun unbindObserver(owner: LifecycleOwner, tag: String, listener: LifecycleListener) {
        AppLog.warnLine(TextDecoder.decode(byteArrayOf(), 79), StringDecoder.decode(byteArrayOf(), 120) + tag)

        // Unbinding starts with the same attach-then-stop pair the bind methods send, then adds
        // detach, pause, create and destroy.
        listener.onAttach(RequestConfig(tag))
        listener.onStop(RequestConfig(tag))
        listener.onDetach(RequestConfig(tag))
        listener.onPause(RequestConfig(tag))
        listener.onCreate(RequestConfig(tag))
        listener.onDestroy(RequestConfig(tag))
    }

    override fun stopAll(context: Context, vararg tags: String) {
        // Only logs; contentToString renders the tags as, for example, [a, b], or [] when none are
        // passed.
        AppLog.warnLine(TextDecoder.decode(byteArrayOf(), 21), TextDecoder.decode(byteArrayOf(), 11) + tags.contentToString())
    }

    override fun bindWithPolicy(
        owner: LifecycleOwner,
        tag: String,
        request: AdSlot,
        listener: LifecycleListener
    ) {
        AppLog.warnLine(TextDecoder.decode(byteArrayOf(), 234), StringDecoder.decode(byteArrayOf(), 90) + tag)

        listener.onAttach(RequestConfig(tag))
        listener.onStop(RequestConfig(tag))
    }
}
