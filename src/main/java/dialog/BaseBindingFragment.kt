/*
 * Base fragment that inflates its data binding and gets its view model by reflecting on the
 * subclass's two type arguments, then runs a one-time lazy load once the fragment is both visible
 * and resumed. The binding is created in onCreateView, and the view model and its UI-event
 * observation are set up in onViewCreated. The lifecycle owner is attached one frame after
 * onActivityCreated, just before onViewPrepared runs. Visibility comes from setUserVisibleHint, or
 * from the hidden flag when no hint was given. onDestroyView resets every gating flag, so a
 * recreated view loads again.
 */
package dialog

import app.common.text.codec.impl.TextDecoder
import app.ui.loading.LoadingTip
import com.guard.strings.runtime.StringDecoder
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.SimpleImmersionFragment

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * Fragment 基类: DataBinding 生命周期、懒加载 [onLazyLoad]、以及与 [BaseViewModel.getUiEvents] 的订阅与处理。
 */
abstract class BaseBindingFragment<T : ViewDataBinding, M : BaseViewModel> : SimpleImmersionFragment() {
    /**
     * Set only when reflective inflation succeeds; onResume and onDestroyView read it, so they
     * require inflateBinding to have returned a view.
     */
    lateinit var binding: T

    /**
     * 是否已完成首次懒加载逻辑。
     */
    private var initialized = false

    /**
     * 用于 fragment 可见性。
     */
    private var visible = false

    /**
     * Fragment 是否处于 resumed 状态。
     */
    private var resumed = false

    lateinit var viewModel: M

    /**
     * Created on the first showLoadingDialog call and reused afterwards; until then, hide calls
     * and flag writes do nothing.
     */
    private var loadingDialog: LoadingTip? = null

    /**
     * 是否通过 setUserVisibleHint 显式设置过可见性。
     */
    private var userVisibleHintSet = false

    /**
     * 通过反射调用绑定类的静态 inflate 方法初始化 DataBinding，并返回其根视图。
     *
     * @param inflater  Fragment 的 LayoutInflater。
     * @param container Fragment 的父容器。
     * @return 绑定的根视图，反射失败时返回 null。
     */
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        // genericSuperclass is the direct superclass, so the concrete fragment must extend this
        // class directly with concrete type arguments for these casts to hold.
        val parameterizedType = javaClass.genericSuperclass as ParameterizedType
        try {
            val argument = parameterizedType.actualTypeArguments[0] as Class<*>
            // Looks up the binding class's static method, named by the decoded string, that takes
            // a LayoutInflater, a ViewGroup and a boolean.
            val inflate: Method = argument.getDeclaredMethod(
                TextDecoder.decode(byteArrayOf(), 69),
                LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
            // The method is static, so the receiver is null; false means the root view is not
            // attached to the container here.
            binding = inflate.invoke(null, inflater, container, false) as T
            return binding.root
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // Reached only after one of the three caught reflection failures, in which case the
        // fragment gets no view.
        return null
    }

    /**
     * Each of the three visibility or resume callbacks calls this, so whichever condition becomes
     * true last triggers the load. The flag is set only after onLazyLoad returns, so a load that
     * throws stays pending.
     */
    private fun tryLoadData() {
        if (initialized || !visible || !resumed) {
            return
        }
        onLazyLoad()
        initialized = true
    }

    /**
     * 子类可覆盖的空方法。
     */
    open fun onBindingReady() {
    }

    /**
     * 收到带错误信息的 UI 事件时调用。
     *
     * @param errorMessage 失败原因。
     */
    open fun onLoadFailed(errorMessage: String) {
    }

    /**
     * 懒加载入口：Fragment 可见且 resumed 后只执行一次；
     * View 销毁后状态会被重置，重新创建 View 时会再次触发。
     */
    open fun onLazyLoad() {
    }

    /**
     * 子类可覆盖的开关，默认返回 false。
     */
    open fun needsLoadingOverlay(): Boolean {
        return false
    }

    /**
     * 状态栏是否使用深色字体，默认 false。
     */
    open fun isStatusBarDarkFont(): Boolean {
        return false
    }

    /**
     * 子类可以使用的宿主无感 loading tips 入口。
     *
     * @param message loading 文案，省略时使用默认文案。
     */
    fun showLoading(message: String? = TextDecoder.decode(byteArrayOf(), 102)) {
        loadingDialog?.isDismissed = false
        showLoadingDialog(message)
        loadingDialog?.isDismissed = true
    }

    /**
     * 隐藏宿主无感 loading tips。
     */
    fun hideLoading() {
        loadingDialog?.hide()
    }

    fun showLoadingDialog(message: String? = StringDecoder.decode(byteArrayOf(), 151)) {
        // Creates the tip on first use; requireActivity throws if the fragment is not attached.
        if (loadingDialog == null)
            loadingDialog = LoadingTip(requireActivity())
        loadingDialog!!.showTip(message)
    }

    fun dismissLoading() {
        loadingDialog?.isDismissed = false
        hideLoading()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Defers lifecycle binding to the next frame instead of doing it during the current
        // callback.
        scheduleLifecycleBind()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        binding.lifecycleOwner = null
        // Clearing these flags lets onLazyLoad run again for a recreated view, and makes
        // visibility follow the hidden state again until a new hint arrives.
        initialized = false
        visible = false
        userVisibleHintSet = false
        resumed = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the fragment again can fire a lazy load that was waiting on visibility.
        visible = !hidden
        tryLoadData()
    }

    override fun onResume() {
        super.onResume()
        binding.executePendingBindings()
        resumed = true
        // An explicit hint from setUserVisibleHint overrides the hidden flag until the view is
        // destroyed.
        if (!userVisibleHintSet) {
            visible = !isHidden
        }
        tryLoadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val parameterizedType = javaClass.genericSuperclass as ParameterizedType
            // Any failure here is only printed, which leaves viewModel uninitialized and no events
            // observed.
            val aClass = parameterizedType.actualTypeArguments[1] as Class<M>
            viewModel = ViewModelProvider(this).get(aClass)
            observeViewModel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visible = isVisibleToUser
        userVisibleHintSet = true
        tryLoadData()
    }

    private fun scheduleLifecycleBind() {
        // 在下一帧设置 lifecycleOwner，并回调 onViewPrepared()
        Choreographer.getInstance().postFrameCallback { bindLifecycleOwnerNow() }
    }

    private fun bindLifecycleOwnerNow() {
        // The binding observes LiveData with the fragment as owner; onViewPrepared then runs with
        // both binding and view model ready.
        binding.lifecycleOwner = this
        onViewPrepared()
    }

    /**
     * DataBinding/viewModel 都准备完成后触发,可以在这里去初始化页面
     */
    open fun onViewPrepared() {
    }

    override fun immersionBarEnabled(): Boolean = false

    private fun observeViewModel() {
        // Tied to the view lifecycle, so each new view subscribes again. Show and dismiss events
        // are matched by equality. An ended event hides the tip and passes any non-null error
        // message to onLoadFailed.
        viewModel.getUiEvents().observe(viewLifecycleOwner) { event ->
            if (event == ShowLoadingEvent) {
                showLoading()
                return@observe
            }
            if (event == DismissLoadingEvent) {
                dismissLoading()
                return@observe
            }
            if (event is LoadingEndedEvent) {
                dismissLoading()
                val errorMessage: String? = event.errorMessage()
                if (errorMessage != null) {
                    onLoadFailed(errorMessage)
                }
            }
        }
    }

    /**
     * The status bar font follows isStatusBarDarkFont, and keyboard handling is enabled for this
     * fragment's bar.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(isStatusBarDarkFont(), 0.2f)
            .keyboardEnable(true)
            .init()
    }
}
