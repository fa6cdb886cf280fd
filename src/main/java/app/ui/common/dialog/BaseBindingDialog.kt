/*
 * Dialog fragment base that creates its binding by reflection from the first type argument, then
 * styles its window and can lock it. onCreateView calls inflateBinding, which invokes the binding
 * class's static factory that takes (LayoutInflater, ViewGroup, boolean) and ties the binding to
 * the view lifecycle. onViewCreated then blocks cancelling and the back key when shouldLockDialog
 * is true, applies background, gravity, size and animations to the window, and sets isViewCreated.
 * onDismiss tells callback onDestroy and drops it.
 */
package app.ui.common.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.ui.common.util.ColorUtil
import com.mykj.mjqlzs.R
import com.shield.text.decoder.StringDecoder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseBindingDialog<T : ViewDataBinding> : DialogFragment(), View.OnClickListener {
    /**
     * lateinit: reading it before onCreateView, or after inflateBinding fell into one of its
     * catches, throws.
     */
    lateinit var binding: T
    var callback: DialogCallback? = null;

    /**
     * True only from the end of onViewCreated until onDestroyView.
     */
    var isViewCreated = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps DialogFragment's default theme; STYLE_NO_TITLE removes the title area.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(inflater, container)
    }

    override fun onDestroyView() {
        isViewCreated = false
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDestroy();
        // Cleared after the call, so a later dismiss does not notify the same callback again.
        callback = null;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (shouldLockDialog()) {
            dialog?.setCancelable(false);
            dialog?.setCanceledOnTouchOutside(false);
            dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
                override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                    // Consumes only the back key; every other key returns false and falls through
                    // to the dialog's default handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
        dialog?.window?.let {
            it.setBackgroundDrawable(backgroundDrawable)
            val lp = it.attributes
            lp.gravity = this.gravity
            lp.width = this.getWidth()
            lp.height = this.getHeight()
            // 0 keeps the window's current animation style.
            if (this.getWindowAnimations() != 0) {
                lp.windowAnimations = this.getWindowAnimations()
            }
            it.attributes = lp
        }
        isViewCreated = true


    }

    open fun shouldLockDialog(): Boolean {
        return true;
    }

    override fun onClick(view: View) {

    }

    /**
     * Created on first use and kept afterwards; it needs the fragment to be attached, because it
     * reads the fragment's context.
     */
    open val backgroundDrawable: Drawable by lazy {
        ColorDrawable(ColorUtil.getFragmentColor(this, R.color.r43));
    }

    open fun getWindowAnimations(): Int {
        return 0
    }

    open val gravity = Gravity.CENTER

    open fun getWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    open fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    // Creates the binding of the first type argument through a static factory method found by reflection
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        // The runtime class must extend this class directly, with its binding type as the first
        // argument, because only the immediate generic superclass is read.
        val baseActivityClass =
            javaClass.genericSuperclass as ParameterizedType
        try {
            val clazz =
                baseActivityClass.actualTypeArguments[0] as Class<*>
            val method: Method = clazz.getDeclaredMethod(
                StringDecoder.decode(byteArrayOf(), 223),
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            // The receiver is null because the method is static; false leaves the root detached
            // from container, and the fragment attaches it itself.
            binding = method.invoke(
                null,
                inflater,
                container,
                false
            ) as T
            // Makes observable data in the layout follow the view's lifecycle rather than the
            // fragment's.
            binding.lifecycleOwner = viewLifecycleOwner
            return binding.root
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // Reached only after a caught reflection error, and the fragment then gets no view.
        return null
    }

    /**
     * Hooks a caller attaches through callback; within this class only onDestroy is ever called.
     */
    abstract class DialogCallback {

        open fun onShow(host: BaseBindingDialog<*>, vararg args: Any?) {
        }

        open fun onHide(host: BaseBindingDialog<*>, vararg args: Any?) {
        }

        open fun onDestroy() {
        }

        open fun onAction(host: BaseBindingDialog<*>, vararg args: Any?) {
        }
    }

}
