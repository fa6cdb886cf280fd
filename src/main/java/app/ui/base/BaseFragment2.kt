/*
 * Fragment base that inflates its content once and reuses it on later view creations, with
 * needsInit telling first-time setup apart from reuse. onCreateView inflates getLayoutResId when
 * it is positive, otherwise asks createView, and then sets needsInit; on reuse it clears the flag.
 * For a fresh view, onViewCreated runs initViews and onActivityCreated runs onLazyLoad, while
 * onPrepareData runs every time. Each pause and resume is reported to a LifecycleListener held in
 * listenerRef, and resume also runs callback, whose invoke calls onDelayedCreate.
 */
package app.ui.base

import app.scheduler.Task
import com.util.codec.strings.StringDecoder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.CoroutineScope

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicReference

abstract class BaseFragment2 : Fragment() {

    open fun getScreenName(
    ): String = ""

    fun getScope(
    ): CoroutineScope = lifecycleScope

    /**
     * While a view exists, uses the view lifecycle's scope so its jobs end with the view;
     * otherwise falls back to the fragment's scope.
     */
    fun getViewScope(
    ): CoroutineScope = if (view != null) viewLifecycleOwner.lifecycleScope else getScope()

    abstract fun getLayoutResId(): Int

    var contentView: View? = null

    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    var needsInit = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onPrepareData(savedInstanceState)
        if (needsInit) {
            onLazyLoad(savedInstanceState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Drop one saved entry before the fragment restores its state.
        savedInstanceState?.remove(StringDecoder.decode(byteArrayOf(), 98))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The kept view is removed from its old parent before it is returned, because a view can
        // have only one parent.
        contentView?.let {
            needsInit = false
            (it.parent as? ViewGroup)?.removeView(it)
            return it
        }
        val layoutId = getLayoutResId()
        // A layout id of 0 or less means the subclass builds the view in createView, which may
        // return null.
        contentView = if (layoutId > 0) {
            inflater.inflate(layoutId, container, false)
        } else {
            createView(inflater, container)
        }
        needsInit = true
        return contentView
    }

    override fun onPause() {
        super.onPause()
        (listenerRef.get() as? LifecycleListener)?.onFragmentPaused(this)
    }

    override fun onResume() {
        super.onResume()
        (listenerRef.get() as? LifecycleListener)?.onFragmentResumed(this)
        // Runs callback, the ActionCallback whose invoke calls onDelayedCreate.
        callback.run()
    }

    open fun onDelayedCreate() {
    }

    open fun onPrepareData(savedInstanceState: Bundle?) {
    }

    open fun onLazyLoad(savedInstanceState: Bundle?) {
    }

    open fun onInitStateChanged(needsInit: Boolean) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called on every view creation, including reuse, when the flag is false.
        onInitStateChanged(needsInit)
        if (needsInit) {
            initViews()
        }
    }

    abstract fun initViews()

    /**
     * Holds any listener an owner sets, but only a LifecycleListener is told of pause and resume;
     * other objects are ignored.
     */
    var listenerRef: AtomicReference<Any?> = AtomicReference()

    private var viewCache: MutableMap<Int, View> = LinkedHashMap()

    open fun clearViewCache() = viewCache.clear()

    open fun findCachedView(id: Int): View? = viewCache[id]
        ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    inner class ActionCallback : Task() {
        override fun invoke() {
            onDelayedCreate()
        }
    }

    val callback = ActionCallback()

}
