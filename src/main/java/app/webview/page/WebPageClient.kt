/*
 * Tracks whether the current main-frame load has failed, and decides which URLs WebView loads
 * itself. Both onReceivedError overloads set errorFlag to 1. The request-based
 * shouldOverrideUrlLoading resets the flag to 0 as a new navigation starts. onPageFinished reads
 * the flag once a page ends and a view and URL are present.
 */
package app.webview.page

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.codec.StringDecoder

class WebPageClient : WebViewClient() {

    /// 装载状态
    private var errorFlag: Int = 0

    //////////////////////////////////////////////////////
    // 回调处理

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        if (view == null) {
            return
        }

        if (url == null) {
            return
        }

        if (this.errorFlag != 0) {
        }
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)

        this.errorFlag = 1
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Clears the failure mark so that an error from an earlier page does not carry over to
        // this navigation.
        this.errorFlag = 0
        return super.shouldOverrideUrlLoading(view, request)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        // Only main-frame failures mark the page; failed subresources such as images leave
        // errorFlag unchanged.
        if (request.isForMainFrame) {
            // Forwards to the older overload's default handling, with the code, text and URL taken
            // from the error and request.
            super.onReceivedError(
                view,
                error.errorCode,
                error.description.toString(),
                request.url.toString()
            )
            this.errorFlag = 1
        }
    }

    /**
     * A null URL returns false, so WebView loads it. Any other URL returns true, so it is handled
     * here and not loaded, unless it starts with one of the two decoded prefixes.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // 拦截不以这两个前缀开头的地址
        return if (url == null) {
            false
        } else !url.startsWith(StringDecoder.decode(byteArrayOf(), 148))
                && !url.startsWith(StringDecoder.decode(byteArrayOf(), 123))
    }

}
