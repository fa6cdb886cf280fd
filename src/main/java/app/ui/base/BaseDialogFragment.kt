/*
 * Dialog fragment base that builds its content view once and hands that same view back on later
 * view creations, detaching it from its old parent first. The show overloads do nothing while the
 * fragment is already added, so repeated calls cannot add it twice. findCachedView fills viewCache
 * from the current view, and onDestroyView empties the cache whenever the view is torn down.
 */
package app.ui.base

import app.core.ui.rx.lifecycle.util.LifecycleDisposable
import app.ui.view.removeFromParent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.CoroutineScope

import java.util.LinkedHashMap

abstract class BaseDialogFragment : AppCompatDialogFragment() {

    open fun getScreenName(
    ): String = ""

    fun getScope(
    ): CoroutineScope = lifecycleScope

    inline fun <reified ActivityType> withActivity(
        block: ActivityType.() -> Unit
    ) {
        (activity as? ActivityType)?.let(block)
    }

    open fun <T : Any> createState(
    ): LifecycleDisposable.TakeUntilTransformer<T> = helper.untilDisposed()

    private val helper by lazy { LifecycleDisposable(this) }

    /**
     * Null when the fragment is detached or the host activity is not a CoroutineHelper.
     */
    val activityScope: CoroutineScope?
        get() = (activity as? CoroutineHelper)?.activityScope

    abstract fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    var rootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuse the view created earlier, detached from its old parent.
        rootView?.let {
            it.removeFromParent()
            // Returning early skips createContentView, so the subclass builds its content only on
            // the first call.
            return it
        }
        rootView = createContentView(inflater, container, savedInstanceState)
        return rootView
    }

    var ready = false

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.showNow(manager, tag)
        }
    }

    /**
     * Returns 0 and commits nothing when already added; otherwise returns the id that the super
     * call gives.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int = if (isAdded) {
        0
    } else {
        super.show(transaction, tag)
    }

    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    open fun clearViewCache() = viewCache.clear()

    /**
     * Checks the cache first, then the current view; only a found view is stored, so a null miss
     * is looked up again on the next call.
     */
    open fun findCachedView(id: Int): View? = viewCache[id]
        ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
