/*
 * Sets up an edge-to-edge, data-bound screen: onCreate makes the status bar transparent, lets
 * content draw under it and the display cutout, inflates the subclass layout through DataBinding
 * and then hands off to initView. Resume and pause are forwarded to whatever listenerRef holds
 * when it is a PageLifecycleListener, and onPause sets pendingFinish once the activity is
 * finishing. getResources can pin font scaling to 100% depending on a config lookup. The ViewModel
 * is built lazily by the subclass's createViewModel.
 */
package app.ui.base3

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.config6.ConfigLoader
import app.config6.Constants
import app.binding.mapper.BaseViewModel
import app.ui.lifecycle.listener.PageLifecycleListener
import java.util.concurrent.atomic.AtomicReference

/**
 * 基础 Activity
 *
 * @param layoutId 布局资源 ID
 */
abstract class BaseBindingActivity<VB : ViewDataBinding, VM: BaseViewModel>(@LayoutRes private val layoutId: Int) : AppCompatActivity() {
    /**业务层可选挂载的外部监听器*/
    var listenerRef = AtomicReference<Any?>()
    /**ViewModel 懒加载*/
    protected val viewModelLazy: Lazy<VM> = lazy { createViewModel() }
    /**Activity 正在结束时置位的标志*/
    var pendingFinish = false
    /**创建 ViewModel（必须覆写）*/
    abstract fun createViewModel(): VM
    override fun onCreate(savedInstanceState: Bundle?) {
        val mainViewModel = lifecycle
        // 透明状态栏，并让内容铺满顶部
        window.apply {
            statusBarColor = Color.TRANSPARENT

            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

        // 刘海/打孔区铺满
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Cutout mode exists only from API 28, hence the version check; SHORT_EDGES lets
            // content extend into the cutout on the short screen edges.
            window.attributes = window.attributes.apply {
                layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }

        super.onCreate(savedInstanceState)

        // The returned binding is not stored here, so subclasses reach their views inside
        // initView.
        DataBindingUtil.setContentView<VB>(this, layoutId)

        initView(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        (listenerRef.get() as? PageLifecycleListener)?.onPageResumed(this)
    }

    override fun onPause() {
        super.onPause()
        (listenerRef.get() as? PageLifecycleListener)?.onPagePaused(this)

        // 仅当 Activity 正在 finishing 时认为交互彻底结束
        if (isFinishing && !pendingFinish) {
            // pendingFinish only ever moves from false to true; nothing in this class resets it.
            pendingFinish = true
        }
    }
    /**初始化 View（findViewById / 基础 UI / RecyclerView adapter 等）*/
    abstract fun initView(savedInstanceState: Bundle?)
    override fun getResources(): Resources {
        // Any result other than false, including null, keeps the normal resources with the user's
        // font scale.
        if (ConfigLoader.byKey<Boolean>(Constants.key) != false) {
            return super.getResources()
        }

        // 创建新的配置，完全忽略系统字体缩放设置
        val configuration: Configuration = super.getResources().configuration
        // A new configuration context is built on every call, so each call returns a fresh
        // Resources object.
        val newConfig = createConfigurationContext(configuration)

        // 强制字体缩放为 1.0（100%）
        val newConf: Configuration = newConfig.resources.configuration
        newConf.fontScale = 1.0f

        val metrics = newConfig.resources.displayMetrics
        // With fontScale 1.0, scaledDensity equals density: at density 3.0 and a system scale of
        // 1.3, 16sp becomes 48px instead of about 62px.
        metrics.scaledDensity = metrics.density * newConf.fontScale
        return newConfig.resources
    }
}
