package app.nav.launch

import android.app.Activity
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.template.IProvider

/** The routed service that gives the web page its script bridge. */
interface WebBridgeService : IProvider {
    fun createBridge(name: String): Bridge

    /** The bridge between a page's scripts and the app; told when the page has loaded. */
    interface Bridge : WebCallback {
        fun attach(activity: Activity, owner: LifecycleOwner, webView: WebView)
    }
}
