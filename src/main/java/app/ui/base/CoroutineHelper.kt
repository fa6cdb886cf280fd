/*
 * Base activity that hands out lifecycle-bound transformers from a LifecycleDisposable created on
 * first use, and keeps the results of findViewById by id until clearViewCache empties the map.
 */
package app.ui.base

import app.core.ui.rx.lifecycle.util.LifecycleDisposable

import android.os.Bundle
import android.view.View

import androidx.fragment.app.ExposeXApp

import java.util.LinkedHashMap

abstract class CoroutineHelper : BaseActivity2() {

    open fun <T : Any> createState(): LifecycleDisposable.TakeUntilTransformer<T> =
        helper.untilDisposed()

    private val helper by lazy { LifecycleDisposable(this) }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ExposeXApp.removeSaveInstance(outState)
    }

    private var viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Only views that are found get stored, so an id with no view is searched again on every call.
     */
    override fun findCachedView(id: Int): View? = viewCache[id]
        ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }

    override fun clearViewCache() = viewCache.clear()

}
