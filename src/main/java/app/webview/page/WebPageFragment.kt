/*
 * Shows a web page whose address arrives through BackgroundCache as an EmptyState under a decoded
 * key. initViews pops that value, configures the view through WebPageViewModel, attaches both
 * clients and then loads the address.
 */
package app.webview.page

import androidx.lifecycle.ViewModelProvider
import app.binding.mapper.WebPageBinding
import app.cache.worker.BackgroundCache
import app.codec.StringDecoder
import app.ui.base3.BaseBindingFragment
import dialog.BaseViewModel
import com.mykj.mjqlzs.R

/**
 * 网页界面实现
 */
class WebPageFragment : BaseBindingFragment<WebPageBinding, BaseViewModel>(R.layout.vly) {

    /// 网页地址
    private var url: String? = ""

    override fun initViews() {
        // 获取网页地址
        val state = BackgroundCache.getInstance().popValue(StringDecoder.decode(byteArrayOf(), 21)) as? EmptyState
        // A missing value, or one of another type, leaves nothing to show, so the host activity
        // closes.
        if (state == null) {
            requireActivity().finish()
            return
        }
        this.url = state.dummy

        // This cast holds because createViewModel always builds a WebPageViewModel through its
        // factory.
        val viewModel = viewModel as WebPageViewModel
        val webView = binding.webView

        // 配置网页视图
        viewModel.setWebView(webView)
        // 设置客户端对象
        webView.webViewClient = WebPageClient()
        // 设置浏览器对象
        webView.webChromeClient = WebPageChromeClient()

        // 装载网址
        binding.webView.loadUrl(this.url.orEmpty())
    }

    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(this, WebPageViewModel.ViewModelFactory())[WebPageViewModel::class.java]

}
