/*
 * Lazily creates, starts and shares one background HandlerThread, returning the same instance on
 * every call.
 */
package app.network.cache

import android.os.HandlerThread
import com.text.decode.core.StringDecoder

object BackgroundThreadHolder {
    private val backgroundThread: HandlerThread by lazy {
        HandlerThread(StringDecoder.decode(byteArrayOf(), 127)).apply { start() }
    }

    fun getHandlerThread(): HandlerThread {
        return backgroundThread
    }
}
