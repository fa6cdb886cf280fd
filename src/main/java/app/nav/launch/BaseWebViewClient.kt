/*
 * Tracks whether the current page load failed and reports it once the page finishes. The hasError
 * flag is cleared when a page starts or a URL load is intercepted, and set by either
 * onReceivedError overload. The newer overload only counts main-frame errors. onPageFinished hands
 * the flag to the onPageLoaded hook first, then notifies the optional listener.
 */
package app.nav.launch

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * When listener is null, only the onPageLoaded hook sees finished pages.
 */
abstract class BaseWebViewClient(var listener: WebCallback?) : WebViewClient() {
  // Set when a load fails, cleared again when a new URL is loaded
  var hasError: Boolean = false

  override fun onPageFinished(view: WebView?, url: String?) {
    super.onPageFinished(view, url)
    if (view == null) return
    if (url == null) return
    // A null view or url skips both the hook and the listener.
    onPageLoaded(view, url, hasError)
    listener?.onPageFinished(view, url)
  }

  override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    super.onPageStarted(view, url, favicon)
    // Clearing here keeps an error from the previous page from being reported for this one.
    hasError = false
  }

  override fun onReceivedError(
    view: WebView?,
    errorCode: Int,
    description: String,
    failingUrl: String
  ) {
    super.onReceivedError(view, errorCode, description, failingUrl)
    hasError = true
  }

  override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
    hasError = false
    // Returning true stops the WebView from loading, so a null view or url is never loaded.
    if (view == null) return true
    if (url == null) return true
    return super.shouldOverrideUrlLoading(view, url)
  }

  // Only errors of the main frame count as a failed page
  @TargetApi(Build.VERSION_CODES.M)
  override fun onReceivedError(
    view: WebView,
    request: WebResourceRequest,
    error: WebResourceError
  ) {
    // Failed subresources such as images leave hasError unchanged.
    if (request.isForMainFrame) {
      super.onReceivedError(
        view, error.errorCode, error.description.toString(),
        request.url.toString()
      )
      hasError = true
    }
  }

  @TargetApi(Build.VERSION_CODES.N)
  override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
    hasError = false
    return super.shouldOverrideUrlLoading(view, request)
  }

  /**
   * The default does nothing, so subclasses override it only when they need the result.
   */
  open fun onPageLoaded(view: WebView, url: String, hasError: Boolean): Unit {

  }
}
