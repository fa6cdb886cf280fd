package ads.lifecycle.banner

import app.filter.entry.ConsentResult
import app.filter.entry.RequestConfig
import app.overlay.TaggedValue
import app.state.once.ValueCallback2

class EventForwarder(private val eventName: String, private val handler: (String, AdReporter, RequestConfig) -> Unit) :
    ValueCallback2<TaggedValue<RequestConfig>> {
    override fun accept(event: TaggedValue<RequestConfig>?) {
        if (event == null) return
        when (event.source) {
            ConsentResult.RESULT_LOADED -> handler(eventName, AdReporter.LOADED, event.value)
            ConsentResult.RESULT_OPENED -> handler(eventName, AdReporter.OPENED, event.value)
            ConsentResult.RESULT_INVALID -> handler(eventName, AdReporter.INVALID, event.value)
            ConsentResult.RESULT_FAILED -> handler(eventName, AdReporter.FAILED, event.value)
            ConsentResult.RESULT_CLOSED -> handler(eventName, AdReporter.CLOSED, event.value)
            ConsentResult.RESULT_CLICKED -> handler(eventName, AdReporter.CLICKED, event.value)
            ConsentResult.RESULT_BLOCKED -> handler(eventName, AdReporter.adapter, event.value)
            else -> {}
        }
    }
}
