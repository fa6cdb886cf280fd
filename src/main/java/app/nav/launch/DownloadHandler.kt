/*
 * Handles WebView download requests by passing the URL to a page provider that the router supplies
 * once. Empty URLs and non-positive lengths are rejected first, and each outcome writes a log
 * line.
 */
package app.nav.launch

import android.webkit.DownloadListener
import app.codec.StringDecoder
import app.network.log.AppLog
import app.router.core.launcher.RouteNavigator
import com.app.strings.text.TextDecoder

class DownloadHandler : DownloadListener {

    /**
     * The router lookup runs only on first access and its result is cached. It is null when the
     * navigation result is not a WebPageProvider.
     */
    private val callbackLazy = lazy {
        RouteNavigator.getInstance().build(TextDecoder.decode(byteArrayOf(), 62))
            .navigation()
            .let {
                if (it is WebPageProvider) {
                    return@lazy it
                }
            }

        null
    }

    private fun getCallback() = callbackLazy.value

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        if (url.isNullOrEmpty()) {
            AppLog.printDebug(StringDecoder.decode(byteArrayOf(), 36))
            return
        }

        // A length of zero or below, such as -1 for an unknown size, stops the request here.
        if (contentLength <= 0) {
            AppLog.printDebug(TextDecoder.decode(byteArrayOf(), 226))
            return
        }

        // With no provider the URL is only logged and nothing is preloaded.
        if (getCallback() != null) {
            AppLog.printVerbose(TextDecoder.decode(byteArrayOf(), 241) + url + "]")
            getCallback()?.preloadPage(url)
        } else {
            AppLog.printDebug(StringDecoder.decode(byteArrayOf(), 160))
        }
    }
}
