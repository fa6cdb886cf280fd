/*
 * Holds one shared set of request settings. bindProvider attaches a RequestOptions, and the
 * readers go through it, giving false or null while none is bound. resolveValue asks the
 * provider's tag provider on each call and falls back to the value taken at binding, or to the
 * initial default before any binding. The deprecated add methods only write a debug line and
 * return this, so chained calls still compile and run.
 */
package app.request.options

import app.codec.StringDecoder
import app.network.log.AppLog
import app.request.options.model.SettingsListener
import app.request.options.model.Placeholder
import com.string.obfuscation.core.TextDecoder

class RequestSettings {

    companion object {
        /**
         * Built on the first get(), so every caller shares this one instance.
         */
        private val instance by lazy { RequestSettings() }

        @JvmField
        val label = TextDecoder.decode(byteArrayOf(), 25)

        fun get(): RequestSettings = instance
    }

    var provider: RequestOptions? = null
    var listener: SettingsListener? = null
        private set

    fun updateListener(listener: SettingsListener) {
        this.listener = listener
    }

    @Deprecated(message = "use withParams")
    fun addClass(clazz: Class<*>): RequestSettings {
        AppLog.printDebug(StringDecoder.decode(byteArrayOf(), 222))
        return this
    }

    @Deprecated(message = "use withParams")
    fun addParam(paramBuilder: RequestInterceptor): RequestSettings {
        AppLog.printDebug(TextDecoder.decode(byteArrayOf(), 174))
        return this
    }

    @Deprecated(message = "use withParams")
    fun addString(key: String): RequestSettings {
        AppLog.printDebug(TextDecoder.decode(byteArrayOf(), 176))
        return this
    }

    fun bindProvider(options: RequestOptions): RequestSettings {
        this.provider = options
        // Runs after the provider is stored: if call() throws, the provider stays bound but the
        // fallback keeps its earlier value.
        this.fallback = options.tagProvider.call()
        return this
    }

    fun isEnabled(): Boolean = provider?.enabled ?: false

    @Deprecated(message = "use withParams")
    fun addFlag(v: Boolean): RequestSettings {
        AppLog.printDebug(TextDecoder.decode(byteArrayOf(), 164))
        return this
    }

    @Throws(Exception::class)
    fun resolveClass(): Class<*>? = provider?.classProvider?.call()

    /**
     * With no provider bound, or a tag provider that yields null, the value last taken at binding
     * is returned; an exception from call() propagates to the caller.
     */
    @Throws(Exception::class)
    fun resolveValue(): String = provider?.tagProvider?.call() ?: fallback

    fun isAvailable(): Boolean = provider?.cached ?: false

    fun getProviderData(): RequestInterceptor? = provider?.interceptor

    private var fallback: String = StringDecoder.decode(byteArrayOf(), 4)

    var handler: Placeholder? = null
        private set

    fun updateHandler(handler: Placeholder) {
        this.handler = handler
    }
}
