/*
 * Shows a web page inside a toolbar screen. It reads the title, url and referrer from its
 * arguments and puts the title on the toolbar. The back button finishes a BaseActivity host
 * silently. On first creation it builds the routed page fragment with the url and referrer and
 * adds it to the container through the child fragment manager.
 */
package app.nav.launch

import app.binding.web.WebEmbedBinding
import app.codec.StringDecoder
import app.router.core.launcher.RouteNavigator
import app.ui.base.BaseActivity
import app.ui.base.BaseBindingFragment
import app.ui.base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.cipher.text.TextDecoder

@Route(path = "/pipe/sense/web/embed")
class WebEmbedFragment : BaseBindingFragment<WebEmbedBinding>() {
  @JvmField
  var title: String = ""

  @JvmField
  var url: String = ""

  @JvmField
  var referrer: String = ""

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // When arguments is null, the safe call yields null, and toString turns that into the text
    // "null".
    title = arguments?.getString(StringDecoder.decode(byteArrayOf(), 12), "").toString()
    url = arguments?.getString(StringDecoder.decode(byteArrayOf(), 191), "").toString()
    referrer = arguments?.getString(TextDecoder.decode(byteArrayOf(), 25), "").toString()

    binding.toolbar.title = title
    // If the host is not a BaseActivity, the cast gives null and the click does nothing.
    binding.toolbar.setNavigationOnClickListener { (activity as? BaseActivity)?.finishSilently() }

    // A recreated fragment gets its page back from the saved state.
    if (savedInstanceState != null) return
    // Hosts the routed web page fragment inside the container
    val page = RouteNavigator.getInstance()
      .build(StringDecoder.decode(byteArrayOf(), 166))
      .withString(StringDecoder.decode(byteArrayOf(), 221), url)
      .withString(StringDecoder.decode(byteArrayOf(), 210), referrer)
      .navigation() as BaseFragment

    // The child fragment manager ties the page's lifecycle to this fragment and restores it after
    // recreation.
    val tx = childFragmentManager.beginTransaction()
    // The tag lets the page fragment be looked up again later.
    tx.add(binding.container.id, page, StringDecoder.decode(byteArrayOf(), 199))

    // commit schedules the add, so the page is not attached yet when this method returns.
    tx.commit()
  }

  override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
    WebEmbedBinding.inflate(inflater, container, false)
}
