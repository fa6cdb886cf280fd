package app.request.options

import app.network.log.AppLog
import app.util.text.codec.decode.StringDecryptor
import java.util.concurrent.Callable

data class RequestOptions(
    val enabled: Boolean = false,
    val interceptor: RequestInterceptor,
    val classProvider: Callable<Class<*>>,
    val valueProvider: Callable<AppLog.TaggedLogger> = Callable { AppLog.getCurrentLogger() },
    val cached: Boolean = false,
    val verbose: Boolean = false,
    // The default tag is an encoded constant, decoded each time the provider is called.
    val tagProvider: Callable<String> = Callable {
        StringDecryptor.decrypt(byteArrayOf(), 71)
    },
) {

    fun noop() {    }
}
