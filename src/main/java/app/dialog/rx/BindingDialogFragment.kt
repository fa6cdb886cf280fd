/*
 * Hosts a data-binding layout inside a rounded white dialog and hands the dialog's result to
 * callers as an Observable. Subclasses can tune the window's size, elevation and gravity.
 * showDialog creates a result holder through createResultHolder and lets it show this fragment;
 * emitResult later pushes a value through the same holder. The inner BindingDialog sizes the
 * window in onCreate, and createContentView stores the binding. After onActivityCreated, a frame
 * callback makes the fragment the binding's lifecycle owner and then runs onViewBound.
 * onDestroyView unbinds and clears the lifecycle owner but keeps the reference, while
 * releaseBinding also drops it.
 */
package app.dialog.rx

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Choreographer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.ui.base.BaseDialogFragment
import app.ui.base.ScreenUtil
import app.ui.view.drawable.RoundedDrawable
import lib.util.display.DpConverter
import io.reactivex.rxjava3.core.Observable
import kotlin.math.roundToInt

abstract class BindingDialogFragment<T : Any> : BaseDialogFragment() {

    private var binding: ViewDataBinding? = null
    private var resultHolder: FragmentResultHolder<T>? = null
    /**
     * Built on first use, so the 8 dp corner radius is applied only if a context is attached at
     * that moment.
     */
    private val backgroundDrawable = lazy {
        RoundedDrawable(context, Color.WHITE).apply {
            context?.let { setCornerRadius(DpConverter.dp(it, 8)) }
        }
    }
    /**
     * Any negative value leaves the decor view's elevation untouched.
     */
    open val elevation: Int = -1
    open val fallbackHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    open val gravity: Int = Gravity.NO_GRAVITY
    /**
     * Screen width minus 72 dp as converted by DpConverter, e.g. a 1080 screen with 216 for 72 dp
     * gives 864. Without a context it subtracts a raw 72.
     */
    open val dialogWidth: Int
        get() = ScreenUtil.screenWidth - (context?.let { DpConverter.dp(it, 72) } ?: 72)

    // Height-to-width divisor; when positive the dialog height is derived from its width.
    var widthRatio = 0f

    companion object {
        /**
         * Runs one frame after scheduleBind; the frame time is not used.
         */
        private fun bindOnFrame(dialog: BindingDialogFragment<*>, frameTimeNanos: Long) {
            dialog.binding?.lifecycleOwner = dialog
            dialog.onViewBound()
        }
    }

    inner class BindingDialog(context: Context?, theme: Int) : AppCompatDialog(context, theme) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            window?.let { window ->
                window.setBackgroundDrawable(getBackgroundDrawable())
                val width = dialogWidth
                val fallback = fallbackHeight
                // Height is derived only when both values are positive, e.g. width 864 and ratio
                // 1.5 give 576. Otherwise fallbackHeight is used, which is wrap content by
                // default.
                val height = if (widthRatio > 0 && width > 0) (width / widthRatio).roundToInt() else fallback
                window.setLayout(width, height)
                window.setClipToOutline(true)
                if (elevation >= 0) window.decorView.elevation = elevation.toFloat()
                if (gravity != Gravity.NO_GRAVITY) window.setGravity(gravity)
                onConfigureWindow(window)
            }
        }

        override fun onStart() {
            super.onStart()
            // Clears any decor padding so the content fills the size set in onCreate.
            window?.decorView?.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Created on the first call and then reused, so showDialog and emitResult talk to the same
     * pending observable.
     */
    private fun getResultHolder(): FragmentResultHolder<T>? {
        if (resultHolder == null) resultHolder = createResultHolder()
        return resultHolder
    }

    fun releaseBinding() {
        binding?.let { b -> b.unbind(); b.lifecycleOwner = null }
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    // Binds the lifecycle owner on the next frame, then notifies subclasses.
    fun scheduleBind() {
        val dialog: BindingDialogFragment<T> = this
        Choreographer.getInstance().postFrameCallback { frameTimeNanos -> bindOnFrame(dialog, frameTimeNanos) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BindingDialog(context, theme)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binding setup waits until the activity exists and then one more frame.
        scheduleBind()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.let { b -> b.unbind(); b.lifecycleOwner = null }
    }

    abstract fun createResultHolder(): FragmentResultHolder<T>
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding?

    open fun onConfigureWindow(window: Window) = Unit
    open fun onViewBound() = Unit

    fun showDialog(manager: FragmentManager, tag: String?): Observable<T> {
        // If a fragment with this tag is already present, the returned Observable just emits the
        // holder's default result.
        return getResultHolder()!!.show(manager, tag, this)
    }

    open fun emitResult(result: T) {
        getResultHolder()?.emit(result)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        // createBinding may return null, but this method throws in that case.
        return binding!!.root
    }

    open fun getBackgroundDrawable(): Drawable = backgroundDrawable.value
}
