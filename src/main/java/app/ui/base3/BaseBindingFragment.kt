/*
 * Inflates the fragment layout through DataBinding, runs a fixed init sequence and turns lifecycle
 * callbacks into one-shot hooks. onCreateView creates the binding with the fragment as lifecycle
 * owner, and onViewCreated then calls initViews, initObservers and initListeners in that order.
 * onResume fires onFirstResume once, and both resume and pause are forwarded to a
 * PageLifecycleListener held in listenerRef. onPause calls onExit at most once when the host
 * activity is finishing. A per-id view cache backs findCachedView and is emptied in onDestroyView,
 * and onAttach may set the system bar icon colors.
 */
package app.ui.base3

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.base.DebugLog
import dialog.BaseViewModel
import app.ui.lifecycle.listener.PageLifecycleListener
import java.util.concurrent.atomic.AtomicReference

/**
 * 基础 Fragment
 *
 * @param layoutId 布局资源 ID
 */
abstract class BaseBindingFragment<VB : ViewDataBinding, VM: BaseViewModel>(
    @LayoutRes private val layoutId: Int
) : Fragment() {
    // 是否已经完成首次可见（只执行一次）
    private var firstResumeDone = false
    // 是否已经处理过“退出/结束交互”，避免重复调用 onExit
    private var finishHandled = false

    /**
     * Built on the first read of viewModel by calling the subclass's createViewModel, then reused
     * for the life of this fragment instance.
     */
    private val viewModelLazy: Lazy<VM> = lazy { createViewModel() }

    val viewModel: VM
        get() = viewModelLazy.value

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    // findViewById 结果缓存
    val viewCache = mutableMapOf<Int, View>()

    /** 业务层可选挂载的外部监听器 */
    var listenerRef = AtomicReference<Any>()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // 可选：让系统栏图标随主题变色（不影响布局）
        applyLightSystemBars(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate<VB>(
            inflater,
            layoutId,
            container,
            false
        ).apply {
            // 保证 DataBinding 的 LiveData 可直接绑定到布局
            lifecycleOwner = this@BaseBindingFragment
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // 按“约定”初始化：避免把业务写在 onViewCreated/onResume 里
        initViews()
        // Runs after initViews, so observers can use views already set up there.
        initObservers()
        initListeners()
    }

    override fun onResume() {
        super.onResume()

        // 首次可见时回调一次
        if (!firstResumeDone) {
            onFirstResume()
            // The flag is set only after the hook returns, so if onFirstResume throws, it runs
            // again on the next resume.
            firstResumeDone = true
        }

        /*
         * 可重入：Fragment 会因多窗口/重建/返回栈切换频繁出现在前台，
         * 所以 onResume 不应作为“一次性初始化”的唯一入口。
         */
        (listenerRef.get() as? PageLifecycleListener)?.onPageResumed(this)
    }

    override fun onPause() {
        super.onPause()

        /*
         * Fragment 会因返回栈/配置变化/多窗口在前后台频繁切换，
         * onPause/onResume 属于“可停止/可再绘”的生命周期事件，不是“用户确认退出”。
         */
        (listenerRef.get() as? PageLifecycleListener)?.onPagePaused(this)

        // 仅当 Activity 正在 finishing 时认为交互彻底结束
        try {
            // requireActivity throws IllegalStateException when the fragment is detached; that
            // case is caught and only logged.
            if (requireActivity().isFinishing) {
                handleFinish()
            }
        } catch (e: Exception) {
            DebugLog.logInfo(e.toString())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 避免 Fragment 被保留引用后内存泄漏
        clearViewCache()
    }

    /** 根据 View id 获取 View 对象，带缓存；找不到时返回 null */
    open fun findCachedView(@IdRes id: Int): View? {
        // The non-local return skips caching: when there is no view yet or the id is not found,
        // null is returned and nothing is stored, so a later call retries the lookup.
        return viewCache.getOrPut(id) { view?.findViewById(id) ?: return null }
    }

    /** 清理所有缓存 */
    open fun clearViewCache() {
        viewCache.clear()
    }

    /** 首次 onResume 时调用一次 */
    open fun onFirstResume() {
        // 默认为空，由业务层覆写
    }

    /** 交互结束回调（只调用一次） */
    open fun onExit() {
        // 默认为空，由业务层覆写
    }

    /**
     * Override to pick the icon style: true requests dark icons for light bars, false light icons,
     * and null leaves the bars unchanged.
     */
    open fun isLightStatusBar(): Boolean? = null

    private fun applyLightSystemBars(context: Context) {
        // This runs from onAttach, before any view exists, so an override must not depend on the
        // binding.
        val lightBars = isLightStatusBar() ?: return
        // If the attach context is not an Activity, no change is applied.
        val act = context as? Activity ?: return
        val window = act.window

        // 只改“图标颜色策略”，不做背景透明
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = lightBars
            isAppearanceLightNavigationBars = lightBars
        }
    }

    /**初始化 View（findViewById / 基础 UI / RecyclerView adapter 等）*/
    abstract fun initViews()
    /**初始化 LiveData 等观察，统一入口*/
    open fun initObservers() {}
    /**统一的点击与交互监听入口即可*/
    open fun initListeners() {}
    /**创建 ViewModel（必须覆写）*/
    abstract fun createViewModel(): VM
    private fun handleFinish() {
        // Guarantees onExit runs at most once per fragment instance, even when onPause repeats
        // while the activity is finishing.
        if (!finishHandled) {
            finishHandled = true
            onExit()
        }
    }

}
