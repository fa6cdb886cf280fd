package app.ads.controller

import app.filter.entry.RequestConfig
import app.overlay.TaggedValue
import app.state.once.ValueConsumer

/**
 * Passes the result to the wrapped callback, then to every registered listener.
 */
internal class ForwardingCallback(private val callback: ValueConsumer<TaggedValue<RequestConfig>>) :
    ValueConsumer<TaggedValue<RequestConfig>> {
    override fun accept(config: TaggedValue<RequestConfig>) {
        callback.accept(config)
        val iterator = ConfigManager.getInstance().listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().accept(config)
        }
    }
}
