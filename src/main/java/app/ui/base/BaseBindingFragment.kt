/*
 * Fragment base that builds its view from a data binding rather than a layout id. It attaches the
 * fragment as the binding's lifecycle owner on a frame after the activity is created, and unbinds
 * when the view is destroyed. Subclasses supply inflateBinding and may override onPostBind.
 */
package app.ui.base

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<T : ViewDataBinding> : BaseFragment() {
    lateinit var binding: T
    private val viewCache = mutableMapOf<Int, View>()
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun initViews() {}
    override fun getLayoutResId(): Int = 0

    override fun clearViewCache() = viewCache.clear()

    override fun findCachedView(id: Int): View? {
        // Returns the cached view, or finds it in the current view and caches the hit; a missing
        // id is not cached, so it is searched again next time.
        return viewCache[id] ?: view?.findViewById<View>(id)?.apply {
            viewCache[id] = this
        }
    }

    fun isBound() = this::binding.isInitialized

    override fun onResume() {
        super.onResume()
        binding.executePendingBindings()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scheduleSetup()
    }

    private fun scheduleSetup() {
        // Deferred to a frame callback, so onPostBind runs on a later frame, not inside
        // onActivityCreated.
        Choreographer.getInstance().postFrameCallback {
            binding.apply {
                lifecycleOwner = this@BaseBindingFragment
                onPostBind()
            }
        }
    }

    open fun onPostBind() {}

    override fun onDestroyView() {
        super.onDestroyView()
        with(binding) {
            unbind()
            lifecycleOwner = null
        }
        clearViewCache()
    }
}
