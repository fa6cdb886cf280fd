/*
 * Tracks one connection flag through a broadcast receiver, which rewrites isConnected on every
 * matching broadcast. register must succeed before any broadcast can change the flag. Until then,
 * and after any broadcast whose type code is not accepted, the flag is false. A failed
 * registration is swallowed, so the caller gets no signal that the flag will never change.
 */
package app.network.cache

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.network.log.AppLog
import app.text.codec.ConstantCodec
import app.text.format.DecodedAppender
import com.text.decode.core.StringDecoder

object NetworkChangeReceiver {
    private val LOGGER = AppLog.getLogger(StringDecoder.decode(byteArrayOf(), 118))

    /**
     * Volatile because the receiver writes it on the broadcast thread while other threads may read
     * it; only this object can set it.
     */
    @Volatile
    var isConnected: Boolean = false
        private set

    private val receiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                val extraNetworkType =
                    intent.getIntExtra(
                        ConstantCodec.decode(byteArrayOf(), 234),
                        -1,
                    )
                // Only type codes 2 and 5 are examined further. For example, type 2 with state 2
                // sets the flag true, while state 1 is logged as isMobile but still leaves the
                // flag false.
                if (extraNetworkType == 2 || extraNetworkType == 5) {
                    val extraNetworkState =
                        intent.getIntExtra(
                            StringDecoder.decode(byteArrayOf(), 185),
                            -1,
                        )
                    val isLocalWifi = (extraNetworkState == 2)
                    val isMobile = (extraNetworkState == 1)
                    val tag = ConstantCodec.decode(byteArrayOf(), 130)
                    val builder = StringBuilder()
                    DecodedAppender.appendDecoded(byteArrayOf(), 43, builder, isLocalWifi)
                    LOGGER.debug(tag, builder.append(StringDecoder.decode(byteArrayOf(), 40)).append(isMobile).toString())
                    this@NetworkChangeReceiver.isConnected = isLocalWifi
                } else {
                    LOGGER.debug(StringDecoder.decode(byteArrayOf(), 26), ConstantCodec.decode(byteArrayOf(), 170))
                    this@NetworkChangeReceiver.isConnected = false
                }
            }
        }

    fun register(context: Context) {
        try {
            val intentFilter = IntentFilter(ConstantCodec.decode(byteArrayOf(), 122))
            context.registerReceiver(receiver, intentFilter)
        } catch (ignore: Throwable) {
        }
    }
}
