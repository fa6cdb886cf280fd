/*
 * Hosts a routed web page in a WebView. On activity creation it takes a pending navigation request
 * from a shared store, copies it into this fragment's fields, looks up an optional bridge service
 * through the router, and sets up the WebView through an activity-scoped view model. A back press
 * goes back in WebView history until that fails, and the host activity then cleans up. A scroll
 * listener reports scroll depth once per fragment, after the page passes two thirds of the screen
 * height.
 */
package app.nav.launch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.common.text.TextCipher
import app.network.log.AppLog
import app.nav.databinding.WebPageLayoutBinding
import app.binding.RouteTable
import app.nav.service.RouteService
import app.router.core.launcher.RouteNavigator
import app.ui.base.BaseActivity
import app.ui.base.BaseBindingFragment
import app.ui.base.fragment.takeValue
import app.scheduler.FragmentStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.strings.codec.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.ScreenUtils

@Route(path = "/pipe/sense/web")
class WebFragment : BaseBindingFragment<WebPageLayoutBinding>() {

    val viewCache: MutableMap<Int, View> = mutableMapOf()

    @JvmField
    var url: String = ""

    @JvmField
    var title: String = ""

    @JvmField
    var subtitle: String = TextCipher.decode(byteArrayOf(), 103)

    @JvmField
    var loadOnStart: Boolean = false

    /**
     * Set after the first scroll-depth report, so later scroll events return at once.
     */
    private val hasScrolledToEnd = AtomicBoolean(false)
    var listener: WebBridgeService? = null

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // When there is no history to go back to, the callback disables itself so later back
            // presses reach other handlers, then runs the host's cleanup in its coroutine scope.
            if (!viewModel.tryGoBack(binding.webView)) {
                isEnabled = false

                AppLog.printWarn(TextCipher.decode(byteArrayOf(), 237))

                (activity as? BaseActivity)?.let { host ->
                    host.coroutineScope().launch {
                        host.cleanup()
                    }
                }
            }
        }
    }

    private val viewModelLazy: Lazy<WebViewModel> = lazy {
        val factory = ViewModelProvider.NewInstanceFactory()
        val activity = requireActivity()
        // Scoped to the activity, so every fragment of this class in the same activity gets the
        // same view model instance.
        ViewModelProvider(activity, factory)[WebViewModel::class.java]
    }

    private val viewModel: WebViewModel by viewModelLazy

    override fun inflateBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): WebPageLayoutBinding {
        return WebPageLayoutBinding.inflate(inflater, group, false)
    }

    override fun onLazyLoad(bundle: Bundle?) {
        super.onLazyLoad(bundle)
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With no request stored under this key, the method returns before binding or loading
        // anything.
        val request = FragmentStore.getInstance().takeValue<Navigator.NavRequest>(
            TextCipher.decode(byteArrayOf(), 181)
        ) ?: return
        request.copyTo(this)

        RouteNavigator.getInstance().build(StringDecoder.decode(byteArrayOf(), 251))
            .navigation()?.let { it as? WebBridgeService }?.let { service -> listener = service }

        binding.setViewModel(viewModel)

        if (subtitle.isNullOrEmpty()) {
            subtitle = TextCipher.decode(byteArrayOf(), 124)
        }

        // Stays null when no bridge service was found, and then attach is skipped.
        val bridge = listener?.createBridge(subtitle)

        viewModel.initWebView(binding.webView, title, bridge, loadOnStart)  // 初始化WebView

        bridge?.attach(requireActivity(), requireActivity(), binding.webView)

        // Storing the URL in the view model lets the reload button reload it through
        // loadCurrentUrl.
        viewModel.setUrl(url)

        binding.reloadView.setOnClickListener { viewModel.loadCurrentUrl(binding.webView) }

        binding.webView.loadUrl(url)

        setScrollListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any load in progress before destroying the WebView; any exception is caught so the
        // view cache is still cleared.
        try {
            binding.webView.stopLoading()
            binding.webView.destroy()
        } catch (e: Exception) {
        }
        clearViewCache()
    }

    override fun clearViewCache() = viewCache.clear()

    override fun findCachedView(id: Int): View? =
        viewCache.getOrPut(id) { view?.findViewById<View>(id) ?: return null }

    private fun setScrollListener() =
        binding.webView.setOnScrollChangeListener(this::onScrollChanged)

    private fun onScrollChanged(
        view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
    ) {
        if (hasScrolledToEnd.get()) {
            return
        }

        // report once the page has been scrolled past two thirds of the screen height
        val maxScroll = ScreenUtils.getScreenSize(activity)[1] * 2 / 3

        // For example, a screen 1920 pixels high gives 1280, so the report fires on the first
        // scroll event with scrollY of 1280 or more.
        if (scrollY >= maxScroll) {
            (RouteTable.navigate(
                StringDecoder.decode(byteArrayOf(), 119)
            ) as RouteService?)?.reportScrollDepth(url)

            hasScrolledToEnd.set(true)
        }
    }

}
