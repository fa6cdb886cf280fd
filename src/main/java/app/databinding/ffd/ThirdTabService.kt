/*
 * Another tab page registered with DRouter as a Typed service, with type and page type 10088. The
 * title comes from application resources through ResourceCalls, the icon and title drawables from
 * R, and the fragment from FragmentFactory.
 */
package app.databinding.ffd

import androidx.fragment.app.Fragment
import app.base.AppGlobals
import app.base.FragmentFactory
import app.codec.calls.ResourceCalls
import app.model3.Typed
import app.ui.tab.base.PageItem
import app.util3.AppContext
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.mykj.mjqlzs.R
import com.strings.codec.core.KeyedStringDecoder

@Service(function = [Typed::class])
@IAARouter
class ThirdTabService : PageItem(0), Typed {
    companion object {
        init {
            // Runs when the class is loaded; the decoded value is not kept.
            KeyedStringDecoder.decode(byteArrayOf(), 45)
        }
    }

    override fun getIconRes(): Int = R.drawable.cxy

    override fun getTitle(): String {
            val resources = AppGlobals.application.resources
            return ResourceCalls.stringOf(byteArrayOf(), 119, resources, R.string.x5)
        }

    /**
     * Falls back to a new empty Fragment when the factory returns null.
     */
    override fun createFragment(): Fragment = FragmentFactory.createFragment(AppContext.getContext(), KeyedStringDecoder.decode(byteArrayOf(), 146)) ?: Fragment()

    override fun getType(): Int = 10088

    /**
     * Delegates to getType() through the type property, so it yields 10088.
     */
    override fun getPageType(): Int = type

    override fun getTitleRes(): Int = R.drawable.wv7
}
