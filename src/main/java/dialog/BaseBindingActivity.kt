/*
 * A base activity that inflates a data-binding layout and fetches a ViewModel by reflecting on the
 * subclass's generic type arguments, then styles the status bar in onCreate. It also shares one
 * lazily created loading tip across the show, update, refresh and stop helpers, builds confirm
 * dialogs, tracks foreground state and caches view lookups.
 */
package dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.loading.LoadingTip
import app.databinding.impl.util.ColorResolver
import app.secure.text.codec.impl.TextDecoder
import app.statusbar.core.StatusBarController
import com.guard.strings.core.StringDecoder
import com.mykj.mjqlzs.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseBindingActivity<T : ViewDataBinding, M : ViewModel> : AppCompatActivity() {
    /**
     * Filled only by findCachedView; entries are never removed except by clearViewCache.
     */
    val viewCache = mutableMapOf<Int, View>()
    private var loadingDialog: LoadingTip? = null
    /**
     * Starts true and is set back to true only in onRestart, so the first start relies on this
     * initial value.
     */
    var isForeground = true
    open fun usesDarkStatusBar(): Boolean = false

    lateinit var binding: T
    lateinit var viewModel: M

    open fun configureStatusBar(controller: StatusBarController): StatusBarController = controller

    open fun onMessageUpdate(message: String) {}

    open fun getStatusBarColor(): Int {
        return ColorResolver.getActivityColor(this, R.color.white)
    }

    open fun onViewReady() {}

    open fun shouldInterceptBack(): Boolean = false

    open fun createLoadingView(): View? = null

    open fun onLoadingText(message: String) {}

    // 通过泛型参数反射创建 binding 和 viewModel
    private fun initBinding() {
        // The concrete class must extend this class directly with concrete type arguments; index 0
        // is the binding class and index 1 the ViewModel class.
        val superType = javaClass.genericSuperclass as ParameterizedType
        try {
            val bindingClass = superType.actualTypeArguments[0] as Class<*>

            val method: Method = bindingClass.getDeclaredMethod(
                TextDecoder.decode(byteArrayOf(), 130),
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            // A null receiver means a static method is called; the null parent and false stop the
            // view from being attached anywhere before setContentView.
            val res = method.invoke(
                null,
                layoutInflater,
                null,
                false
            )
            this.binding = res as T
            setContentView(binding.root)

            val cls = superType.actualTypeArguments[1] as Class<M>
            // The ViewModel is scoped to this activity, so the provider hands back the same
            // instance after a configuration change.
            viewModel = ViewModelProvider(this).get(cls)
        } catch (e: NoSuchMethodException) {
            // If any caught exception occurs, binding and viewModel stay uninitialized and reading
            // them later throws.
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    open fun getTitleText(): String = title.toString()

    fun showLoading(message: String? = StringDecoder.decode(byteArrayOf(), 244)) {
        if (loadingDialog == null) {
            loadingDialog = LoadingTip(this)
        }
        // One LoadingTip is created on first use and reused after that.
        loadingDialog!!.showTip(message)
    }

    fun updateLoading(message: String) {
        // Text is changed only while the tip is visible; otherwise the call does nothing.
        if (loadingDialog?.isVisible == true) {
            loadingDialog?.update(message)
        }
    }

    fun showConfirmDialog(
        message: String = TextDecoder.decode(byteArrayOf(), 164),
        title: String = "",
        isCancelable: Boolean = true,
        confirmText: String? = TextDecoder.decode(byteArrayOf(), 210),
        onConfirm: (() -> Unit)? = null,
        cancelText: String? = "",
        onCancel: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
    ) {
        val builder = MessageDialog.Builder(this)
            .withTitleText(title)
            .withMessage(message)
            .withCancelable(isCancelable)

        // 只有当 confirmText 不为空时才设置
        if (!confirmText.isNullOrEmpty()) {
            builder.withConfirm(confirmText) {
                onConfirm?.invoke()
            }
        }

        // The default cancelText is empty, so a cancel button appears only when the caller passes
        // text.
        if (!cancelText.isNullOrEmpty()) {
            builder.withCancelText(cancelText, ClickCallback {
                onCancel?.invoke()
            })
        }

        val dialog = builder.create()
        if (onDismiss != null) {
            dialog.setOnDismissListener { onDismiss.invoke() }
        }

        dialog.show()
    }

    fun refreshLoading(message: String? = StringDecoder.decode(byteArrayOf(), 133)) {
        // isDismissed is false only while showLoading runs, and is left true afterwards.
        loadingDialog?.isDismissed = false
        showLoading(message)
        loadingDialog?.isDismissed = true
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Binding must exist before the status bar is styled; subclasses can adjust the controller
        // in configureStatusBar before applyStyle.
        initBinding()
        val controller = StatusBarController.of(this)
            .setStatusBar(usesDarkStatusBar(), 0.2f)
        configureStatusBar(controller).applyStyle()
        supportActionBar?.hide()
    }

    override fun onKeyDown(i: Int, keyEvent: KeyEvent): Boolean {
        // Back is consumed without calling super only when shouldInterceptBack returns true; every
        // other key goes to the default handling.
        if (i != KeyEvent.KEYCODE_BACK || !shouldInterceptBack()) {
            return super.onKeyDown(i, keyEvent)
        }
        return true
    }

    public override fun onRestart() {
        super.onRestart()
        isForeground = true
    }

    public override fun onStop() {
        super.onStop()
        isForeground = false
    }

    fun hideLoading() {
        loadingDialog?.hide()
    }

    open fun findCachedView(i: Int): View? {
        // Only hits are cached, so an id that is not found is looked up again on each call.
        var cachedView: View? = viewCache[i]
        if (cachedView == null) {
            cachedView = findViewById(i)
            if (cachedView != null) {
                viewCache[i] = cachedView
            }
        }
        return cachedView
    }

    fun stopLoading() {
        // isDismissed is cleared before hiding, unlike refreshLoading, which leaves it true.
        loadingDialog?.isDismissed = false
        hideLoading()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }
}
