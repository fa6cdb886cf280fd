/*
 * Lets page script in a WebView report an ad shown by index, and answers by loading a URL that
 * carries the same index. When TaskFacade has the decoded key enabled, the answer waits for an
 * EventDispatcher callback. Otherwise the answer is sent at once. Each WebView call runs on the
 * main thread within the owner's lifecycle scope.
 */
package app.web

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.codec.StringDecoder
import app.common.CommonLog
import app.events2.EventDispatcher
import app.filter.entry.RequestConfig
import app.logging.listBegin
import app.tasks.log.TaskFacade
import app.util3.AppUtils
import com.text.codec.strings.StringCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdShowBridge(
    private val lifecycleOwner: LifecycleOwner,
    private val webView: WebView
) {
    /**
     * WebView calls JavascriptInterface methods on a background thread, so each loadUrl below is
     * launched on Dispatchers.Main.
     */
    @JavascriptInterface
    fun onAdShow(index: Int) {
        CommonLog.listBegin(StringCipher.decode(byteArrayOf(), 162), AppUtils.decodedIntBuild(byteArrayOf(), 133, StringBuilder(), index))
        // If enabled, the answer is deferred to onDestroy or onClear. If disabled, it is sent
        // immediately.
        if (TaskFacade.instance.isEnabled(StringCipher.decode(byteArrayOf(), 226))) {
            TaskFacade.instance.dispatch(lifecycleOwner, StringCipher.decode(byteArrayOf(), 184),
                object : EventDispatcher() {
                    override fun onDestroy(config: RequestConfig) {
                        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                            CommonLog.listBegin(StringCipher.decode(byteArrayOf(), 204), StringCipher.decode(byteArrayOf(), 184))
                            // The index is spliced between a decoded prefix and suffix, so the
                            // page receives the same index it reported.
                            webView.loadUrl("${StringCipher.decode(byteArrayOf(), 90)}$index${StringDecoder.decode(byteArrayOf(), 135)}")
                        }
                    }

                    override fun onClear(config: RequestConfig) {
                        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                            CommonLog.listBegin(StringDecoder.decode(byteArrayOf(), 229), StringDecoder.decode(byteArrayOf(), 108))
                            webView.loadUrl("${StringDecoder.decode(byteArrayOf(), 97)}$index${StringCipher.decode(byteArrayOf(), 46)}")
                        }
                    }
                })
        } else {
            // Registers a dispatcher with no overridden callbacks, so the answer below does not
            // wait on it.
            TaskFacade.instance.register(lifecycleOwner, StringDecoder.decode(byteArrayOf(), 201), EventDispatcher())
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                CommonLog.listBegin(StringDecoder.decode(byteArrayOf(), 191), StringCipher.decode(byteArrayOf(), 215))
                webView.loadUrl("${StringCipher.decode(byteArrayOf(), 154)}$index${StringDecoder.decode(byteArrayOf(), 18)}")
            }
        }
    }
}
