/*
 * Tab page registered with DRouter as a Typed service, using 30003 for both type and page type.
 * Unlike the ffd tab services, it decodes through StringDecoder rather than KeyedStringDecoder.
 * The title, drawables and fragment are otherwise resolved the same way.
 */
package app.databinding.mapper3

import androidx.fragment.app.Fragment
import app.base.AppGlobals
import app.base.FragmentFactory
import app.codec.StringDecoder
import app.codec.calls.ResourceCalls
import app.model3.Typed
import app.ui.tab.base.PageItem
import app.util3.AppContext
import com.didi.drouter.annotation.Service
import com.mckj.annotations.IAARouter
import com.mykj.mjqlzs.R

@Service(function = [Typed::class])
@IAARouter
class MainTabService : PageItem(0), Typed {
    companion object {
        init {
            // Runs when the class is loaded; the decoded value is not kept.
            StringDecoder.decode(byteArrayOf(), 245)
        }
    }

    override fun getType(): Int = 30003

    /**
     * Follows getType(), giving 30003.
     */
    override fun getPageType(): Int = type

    override fun getTitle(): String {
            val resources = AppGlobals.application.resources
            return ResourceCalls.stringOf(byteArrayOf(), 119, resources, R.string.xcc)
        }

    override fun getTitleRes(): Int = R.drawable.jgl

    override fun getIconRes(): Int = R.drawable.fgp

    /**
     * A null result from the factory is replaced by an empty Fragment.
     */
    override fun createFragment(): Fragment = FragmentFactory.createFragment(AppContext.getContext(), StringDecoder.decode(byteArrayOf(), 192)) ?: Fragment()

    val priority: Int
        get() = 0
}
