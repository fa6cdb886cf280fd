/*
 * The content binding comes from a chain of three overridable builders, is kept while the view
 * lives, gets the view lifecycle owner, and is unbound, with the result holder disposed, when the
 * view goes. The window takes its background, size and gravity from overridable getters whenever
 * the dialog is created.
 */
package app.dialog.rx

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.ui.base.ScreenUtil
import app.ui.view.drawable.RoundedDrawable
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineScope
import lib.util.display.DpConverter

/**
 * Base of the agreement and web dialogs: a bound content view in a window of [getDialogWidth] x
 * [getDialogHeight]; the result code set with [setResultCode] reaches the observer of [showDialog].
 */
abstract class BaseDialogFragment : app.ui.base.BaseDialogFragment() {

    private var binding: ViewDataBinding? = null
    /**
     * Created on first use and tied to this fragment; onDestroyView disposes it.
     */
    private val resultHolder by lazy { IntResultHolder(this) }

    /** The dialog's binding; the dialogs name it createBinding, onCreateViewBinding or onCreateView. */
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        onCreateViewBinding(inflater, container)

    open fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        onCreateView(inflater, container)

    /**
     * Reached only if a subclass overrides none of the three builders; it fails with the class
     * name.
     */
    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        throw IllegalStateException(javaClass.name)

    /**
     * Screen width less 72 dp, leaving a margin around the dialog.
     */
    open fun getDialogWidth(): Int = ScreenUtil.screenWidth - DpConverter.dpToPx(requireContext(), 72)

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * 0 leaves gravity alone; onCreateDialog applies any other value as the window gravity.
     */
    open fun getDialogAnimation(): Int = 0

    open fun getBackgroundDrawable(): Drawable = RoundedDrawable(context, Color.WHITE).apply {
        setCornerRadius(DpConverter.dpToPx(requireContext(), 8))
    }

    fun dialogScope(): CoroutineScope = lifecycleScope

    fun showDialog(manager: FragmentManager, tag: String?): Observable<Int> = resultHolder.show(manager, tag, this)

    fun setResultCode(code: Int) = resultHolder.emit(code)

    fun notifyDismiss(code: Int) = setResultCode(code)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : AppCompatDialog(context, theme) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Runs after the base onCreate, so the getters are read each time a dialog is made.
            window?.apply {
                setBackgroundDrawable(getBackgroundDrawable())
                setLayout(getDialogWidth(), getDialogHeight())
                if (getDialogAnimation() != 0) setGravity(getDialogAnimation())
            }
        }
    }

    /**
     * Kept so that onActivityCreated and onDestroyView can reach the same binding.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).also { binding = it }.root

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With the view lifecycle owner set, LiveData in the layout updates only while the view
        // lives.
        binding?.lifecycleOwner = viewLifecycleOwner
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding and clearing release the old view; a recreated view gets a new binding from
        // createContentView.
        binding?.unbind()
        binding = null
        resultHolder.dispose()
    }
}
