/*
 * Registers a tab page item as a Typed service through router annotations and supplies its type
 * id, title, icons, offset and page fragment. The title is read from string resources through the
 * application, and getPageType returns getType so both ids always match.
 */
package app.databinding.mapper4

import androidx.fragment.app.Fragment
import app.base.FragmentFactory
import app.model3.Typed
import app.runtime.context.core.ContextHolder
import app.strings.codec.text.core.TextDecoder
import app.ui.tab.base.PageItem
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.mykj.mjqlzs.R
import com.strings.codec.core.StringDecoder

@IAARouter
@Service(function = [Typed::class])
class ToolService : PageItem(0), Typed {

    override fun getType(): Int {
        return 90003
    }

    override fun getTitleRes(): Int {
        return R.drawable.okx
    }

    override fun getIconRes(): Int {
        return R.drawable.deh
    }

    override fun getTitle(): String {
        return FragmentFactory.getApplication().getString(R.string.li3);
    }

    override fun getOffset(): Int {
        return 0
    }

    override fun createFragment(): Fragment {
        // The fragment is built by FragmentFactory from a decoded name; if the factory returns
        // null, a blank Fragment is returned instead, so callers never receive null.
        return FragmentFactory.createFragment(ContextHolder.getContext(), StringDecoder.decode(byteArrayOf(), 2)) ?: Fragment()
    }

    override fun getPageType(): Int {
        return getType()
    }

    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 60)
        }
    }
}
