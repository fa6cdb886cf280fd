/*
 * Fragment base that caches views found by id until the view is destroyed. It lazily creates a
 * LifecycleDisposable tied to this fragment and hands out its untilDisposed transformer through
 * createHelper.
 */
package app.ui.base

import android.view.View
import app.core.ui.rx.lifecycle.util.LifecycleDisposable

abstract class BaseFragment : BaseFragment2() {

    private val viewCache = mutableMapOf<Int, View>()
    override fun clearViewCache() = viewCache.clear()

    /**
     * Built on first use only, so a fragment that never calls createHelper never creates one.
     */
    private val lazyHolder = lazy { LifecycleDisposable(this) }
    private val holder by lazyHolder

    open fun <T : Any> createHelper(): LifecycleDisposable.TakeUntilTransformer<T> = holder.untilDisposed()

    override fun findCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.apply {
            viewCache[id] = this
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    // Runs body on the host activity only if it is a T; returns it, or null otherwise.
    inline fun <reified T> withActivity(body: T.() -> Unit): T? {
        return (activity as? T)?.apply(body)
    }
}
