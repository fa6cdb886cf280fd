/*
 * Toolbar fragment that joins a pending navigation request. On activity creation it takes the
 * request stored under a key in the shared fragment store, binds itself to it, then sets the
 * toolbar title and a back button that finishes the activity. If no request is waiting, it returns
 * early and sets neither the title nor the button.
 */
package app.nav.launch

import app.binding.web.WebToolbarBinding
import app.scheduler.FragmentStore.FragmentStoreHolder
import app.ui.base.BaseBindingFragment
import app.ui.base.fragment.takeValue
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.cipher.text.TextDecoder

@Route(path = "/pipe/sense/webToolbar")
class WebToolbarFragment : BaseBindingFragment<WebToolbarBinding>() {
  @JvmField
  var title: String = ""

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Hands this fragment to the pending navigation request, if there is one
    val lastNavRequest = takeValue(FragmentStoreHolder.get(), TextDecoder.decode(byteArrayOf(), 161)) as Navigator.NavRequest?
      ?: return
    // Binding comes before the title is set, so a title set during binding is the one shown.
    lastNavRequest.bindTo(this)

    // Sets current title
    binding.toolbar.title = title

    // The back button finishes the whole host activity, not only this fragment.
    binding.toolbar.setNavigationOnClickListener { activity?.finish() }
  }

  override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
    WebToolbarBinding.inflate(inflater, container, false)
}
