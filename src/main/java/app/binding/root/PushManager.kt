/*
 * Adapts the HeyTap push SDK to PermissionBridge and reports AdNetwork.HEYTAP as its network.
 * setNotificationEnabled must run first, because it stores the context that
 * requestNotificationPermission needs and then initializes the SDK.
 */
package app.binding.root

import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import app.ads.provider.network.AdNetwork
import app.ads.manager.PermissionBridge
import app.network.log.AppLog
import app.text.codec.core.impl.TextDecoder
import com.heytap.mcssdk.PushService
import com.heytap.msp.push.HeytapPushManager
import com.strings.decoder.core.StringDecoder

class PushManager : PermissionBridge {

    private var context: Context? = null

    companion object {
        private val tagName = StringDecoder.decode(byteArrayOf(), 171)
    }

    override fun setNotificationEnabled(context: Context, enabled: Boolean) {
        this.context = context
        AppLog.warnLine(TextDecoder.decode(byteArrayOf(), 216), TextDecoder.decode(byteArrayOf(), 33))
        try {
            // Any exception from SDK initialization is discarded, and the context stays stored.
            HeytapPushManager.init(context, enabled)
        } catch (e: Exception) {
        }
    }

    override fun getDrawableProvider(): AdNetwork = AdNetwork.HEYTAP

    override fun requestNotificationPermission() {
        val ctx = context
        // Without a stored context the request is logged and dropped.
        if (ctx == null) {
            AppLog.notice(TextDecoder.decode(byteArrayOf(), 35), StringDecoder.decode(byteArrayOf(), 138))
            return
        }
        // On API 32 and newer the request is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            AppLog.warnLine(StringDecoder.decode(byteArrayOf(), 132), StringDecoder.decode(byteArrayOf(), 179))
            return
        }
        // A result other than 0, PERMISSION_GRANTED, means the permission is missing, and only
        // then does the SDK ask for it.
        if (ContextCompat.checkSelfPermission(ctx, StringDecoder.decode(byteArrayOf(), 17)) != 0) {
            PushService.getInstance().requestNotificationPermission()
        }
    }
}
