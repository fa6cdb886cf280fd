/*
 * Applies the WebView settings a page needs before it loads, and provides a factory that can build
 * only this view model.
 */
package app.webview.page

import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.codec.StringDecoder
import dialog.BaseViewModel

/**
 * 网页视图界面数据管理
 *
 */
class WebPageViewModel : BaseViewModel() {

    /**
     * 配置网页视图
     *
     * @param webView 网页视图
     */
    fun setWebView(webView: WebView) {
        val settings = webView.settings
        webView.settings.blockNetworkImage = false
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Every load bypasses the cache, so pages are fetched from the network each time.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Compatibility mode lets an HTTPS page load some plain-HTTP subresources instead of
        // blocking them all.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    class ViewModelFactory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(WebPageViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return WebPageViewModel() as T
            }

            // Any class that cannot take a WebPageViewModel fails with IllegalArgumentException.
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 130))
        }

    }

}
