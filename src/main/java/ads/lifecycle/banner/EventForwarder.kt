/*
 * Translates tagged ad results into AdEvent values and hands them, with a fixed event name and the
 * request config, to a handler.
 */
package ads.lifecycle.banner

import app.filter.entry.ConsentResult
import app.filter.entry.RequestConfig
import app.overlay.TaggedValue
import app.state.once.ValueConsumer

class EventForwarder(private val eventName: String, private val handler: (String, AdEvent, RequestConfig) -> Unit) :
    ValueConsumer<TaggedValue<RequestConfig>> {
    override fun accept(event: TaggedValue<RequestConfig>?) {
        // Null events are dropped without calling the handler.
        if (event == null) return
        when (event.source) {
            ConsentResult.RESULT_LOADED -> handler(eventName, AdEvent.LOADED, event.value)
            ConsentResult.RESULT_OPENED -> handler(eventName, AdEvent.OPENED, event.value)
            ConsentResult.RESULT_INVALID -> handler(eventName, AdEvent.INVALID, event.value)
            ConsentResult.RESULT_FAILED -> handler(eventName, AdEvent.FAILED, event.value)
            ConsentResult.RESULT_CLOSED -> handler(eventName, AdEvent.CLOSED, event.value)
            ConsentResult.RESULT_CLICKED -> handler(eventName, AdEvent.CLICKED, event.value)
            // Blocked results map to AdEvent.adapter; any other ConsentResult falls to the empty
            // else and is ignored.
            ConsentResult.RESULT_BLOCKED -> handler(eventName, AdEvent.adapter, event.value)
            else -> {}
        }
    }
}
