/*
 * Provides a result callback that writes each received ad result to the log, appended to a decoded
 * message, and one shared instance that AdController uses when the caller supplies no callback.
 */
package app.ads.controller

import app.codec.StringDecoder
import app.filter.entry.RequestConfig
import app.logging.BaseLogger
import app.overlay.TaggedValue
import app.settings2.ValueStore
import app.state.once.ValueConsumer

/**
 * Callback that only logs the result it receives.
 */
class LoggingCallback<T> private constructor() : ValueConsumer<TaggedValue<RequestConfig>> {
    override fun accept(response: TaggedValue<RequestConfig>) {
        BaseLogger.log(
            ValueStore, StringDecoder.decode(
                byteArrayOf(),
                124
            ), StringDecoder.decode(
                byteArrayOf(),
                51
            ) + response
        )

    }

    companion object {
        /**
         * Created once with the companion object, and the private constructor means callers share
         * this instance.
         */
        val instance: LoggingCallback<Any> = LoggingCallback()
    }
}
