/*
 * Holds the state behind a WebView screen: loading, progress and URL LiveData, the list of
 * permitted schemes, and the pending file-chooser callback. configureWebView installs the
 * settings, one of two WebViewClients, a DownloadHandler, and a WebChromeClient that posts
 * progress and runs the script at 100. File picking goes from onShowFileChooser to
 * openFileChooser, then through the host activity forwarding its result to onActivityResult, which
 * answers and clears the stored callback. loadCurrentUrl reads urlLive, which setUrl updates
 * through postValue.
 */
package app.nav.launch

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.codec.StringDecoder
import app.codec.concat.DecodedConcat
import app.binding.DeepLinkLauncher
import app.network.log.AppLog
import app.ui.base.ApplicationHolder
import app.ui.base.fragment.findActivity
import app.core.ui.rx.lifecycle.util.ValueHolder
import app.core.ui.rx.lifecycle.util.ValueHolder.DefaultHolder
import app.core.ui.rx.lifecycle.util.ValueHolder.NamedHolder
import app.core.ui.rx.lifecycle.util.ValueHolder.ValueOnlyHolder
import com.app.strings.text.TextDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.util.Locale

class WebViewModel : ViewModel() {
    /**
     * onActivityResult compares against this request code on a successful result.
     */
    private val fileChooserRequestCode = 0x9001

    /**
     * Set by onShowFileChooser and answered then cleared by onActivityResult. It is null while no
     * chooser is pending.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    val loadingState: MutableLiveData<ValueHolder<Boolean>> = MutableLiveData(ValueOnlyHolder(true))
    val progressLive: MutableLiveData<ValueHolder<Int>> =
        MutableLiveData(NamedHolder(TextDecoder.decode(byteArrayOf(), 144)))
    val urlLive: MutableLiveData<ValueHolder<String>> =
        MutableLiveData(NamedHolder(StringDecoder.decode(byteArrayOf(), 143)))

    /**
     * SchemeWebViewClient lowercases each scheme before looking it up here, so entries must be
     * lowercase to match. While the list is empty, every URL that has a scheme is intercepted.
     */
    val allowedSchemes = mutableListOf<String>()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result codes other than OK and CANCELED leave fileCallback pending.
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (requestCode == fileChooserRequestCode) {
                    val uritmp =
                        if (data == null || resultCode != Activity.RESULT_OK) null else data.data
                    // A result without a data URI delivers null, as a cancel does. Otherwise the
                    // callback gets a one-element array.
                    fileCallback?.onReceiveValue(uritmp?.let { arrayOf(it) })
                    fileCallback = null
                }
            }

            // Cancel answers the pending callback whatever the request code is.
            Activity.RESULT_CANCELED -> {
                fileCallback?.onReceiveValue(null)
                fileCallback = null
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun configureWebView(
        webView: WebView,
        script: String?,
        webIntf: WebCallback,
        isCommon: Boolean
    ) {
        // 配置 WebSettings
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true  // localStorage 支持
            cacheMode = WebSettings.LOAD_NO_CACHE

            mixedContentMode =
                WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE      // 兼容模式：允许图片等被动混合内容，阻止混合脚本
        }

        webView.settings.blockNetworkImage = false

        // When isCommon is true, URLs are checked through the deep-link launcher. Otherwise they
        // are checked against allowedSchemes.
        webView.webViewClient =
            if (isCommon)
                FilteredWebViewClient(webIntf)
            else
                SchemeWebViewClient(webIntf)

        // 设置下载监听器
        webView.setDownloadListener(DownloadHandler())

        webView.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Only progress of exactly 100 posts a plain ValueOnlyHolder and runs the script.
                // The script runs each time 100 is reported.
                if (newProgress == 100) {
                    progressLive.postValue(ValueOnlyHolder(100))
                    evaluateJavascript(script, webView)
                } else {
                    progressLive.postValue(DefaultHolder(newProgress))
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // The callback is stored before the chooser opens so onActivityResult can answer
                // it. Returning true tells WebView that the app will invoke it.
                fileCallback = filePathCallback
                // The WebView's context must resolve to an Activity to start the chooser.
                val currentActivity = webView!!.context!!.findActivity()!!
                openFileChooser(currentActivity)
                return true
            }
        }
    }

    /** Sets the page up as [configureWebView] does; without a bridge nobody is told of loaded pages. */
    fun initWebView(webView: WebView, script: String?, bridge: WebCallback?, isCommon: Boolean) =
        configureWebView(webView, script, bridge ?: object : WebCallback {
            override fun onPageFinished(view: WebView, url: String) {}
        }, isCommon)

    fun loadCurrentUrl(view: WebView) {
        // hasError is reset only on API 26 and above. On older releases it keeps its previous
        // value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (view.webViewClient as? BaseWebViewClient)?.hasError = false
        }
        // Nothing is loaded while urlLive holds no string.
        val currentUrl = urlLive.value?.value ?: return
        view.loadUrl(currentUrl)
    }

    fun setUrl(url: String) {
        // postValue applies later on the main thread. A loadCurrentUrl call made right after this
        // can still read the old URL.
        urlLive.postValue(ValueOnlyHolder(url))
    }

    fun tryGoBack(view: WebView?): Boolean {
        // A null view, or one with no back history, returns false so the caller can handle back
        // itself.
        return view?.let {
            if (it.canGoBack()) {
                it.goBack()
                true
            } else false
        } ?: false
    }

    inner class SchemeWebViewClient(webIntf: WebCallback) :
        BaseWebViewClient(webIntf) {

        override fun onPageLoaded(view: WebView, url: String, isError: Boolean) {
            super.onPageLoaded(view, url, isError)
            // An error posts a NamedHolder carrying a message. Success posts a plain true.
            if (isError) {
                loadingState.postValue(NamedHolder(StringDecoder.decode(byteArrayOf(), 47), true))
            } else {
                loadingState.postValue(ValueOnlyHolder(true))
            }
        }

        /**
         * 如果返回 true，用户需要自行处理 url 调用
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            if (null == view) return true
            if (null == url) return true

            return Uri.parse(url)
                .scheme
                ?.lowercase(Locale.getDefault())
                ?.let { scheme ->
                    !allowedSchemes.contains(scheme)
                } ?: false
        }
    }

    inner class FilteredWebViewClient(webIntf: WebCallback) :
        BaseWebViewClient(webIntf) {

        private val urlCheckConsumer = UrlCheckConsumer()
        private val launcher = DeepLinkLauncher(urlCheckConsumer)

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (null == view) return true
            if (null == url) return true

            // The flag is cleared before each openLink so an earlier URL's verdict cannot carry
            // over. It becomes true only if the launcher reports a Uri with a matching scheme.
            urlCheckConsumer.reset()
            val result = launcher.openLink(url)
            // The URL is intercepted when openLink returns 0 or no matching scheme was reported.
            // Otherwise the base client decides.
            if (result == 0 || !urlCheckConsumer.allowed)
                return true
            return super.shouldOverrideUrlLoading(view, url)
        }

        /**
         * Passed to DeepLinkLauncher as its Uri consumer. accept reads launcher, which is assigned
         * after this consumer is built, so it depends on being called only after construction.
         */
        inner class UrlCheckConsumer : Consumer<Uri> {

            var allowed = false

            fun reset() {
                allowed = false
            }

            override fun accept(it: Uri) {
                allowed = launcher.hasMatchingScheme(it)
            }
        }
    }

    private fun evaluateJavascript(url: String?, webView: WebView) {
        // A null or empty script does nothing.
        if (url.isNullOrEmpty()) return
        var cb = url
        // prefix the script unless it already carries the expected prefix
        if (!url!!.startsWith(TextDecoder.decode(byteArrayOf(), 132))) {
            cb = DecodedConcat.appendDecoded(byteArrayOf(), 106, StringBuilder(), url)
        }
        webView.evaluateJavascript(cb) { logScriptResult(it) }
    }

    private fun logScriptResult(it: String?) {
        AppLog.printWarn(TextDecoder.decode(byteArrayOf(), 24) + urlLive)
    }

    fun openFileChooser(activity: Activity): Boolean {
        val target = Intent(StringDecoder.decode(byteArrayOf(), 55)).apply {
            addCategory(StringDecoder.decode(byteArrayOf(), 192))
            type = TextDecoder.decode(byteArrayOf(), 181)
        }
        // Returns true once the chooser activity is started. On any exception it shows a toast and
        // returns false, and fileCallback stays set.
        return try {
            activity.startActivityForResult(
                Intent.createChooser(target, TextDecoder.decode(byteArrayOf(), 46)),
                fileChooserRequestCode
            )
            true
        } catch (ex: Exception) {
            Toast.makeText(
                ApplicationHolder.instance.application,
                TextDecoder.decode(byteArrayOf(), 86),
                Toast.LENGTH_SHORT
            ).show()
            false
        }
    }
}
