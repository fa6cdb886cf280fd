package app.nav.launch

import android.webkit.WebView

/** Told by a [BaseWebViewClient] when its page has finished loading. */
interface WebCallback {
    fun onPageFinished(view: WebView, url: String)
}
