/*
 * Lifecycle wiring of a data-binding dialog. The binding lives from onCreateView to onDestroyView.
 * The window is sized in onStart, and result carries a single choice out to whoever subscribed
 * through showForResult.
 */
package app.ui.base3

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Dialog fragment shown from its data-binding layout [layoutId]: the window takes
 * [getDialogWidth] x [getHeight] at [getGravity]; [initClickListeners] runs once the view exists.
 * Shown with [showForResult]; [selectIndex] hands the choice on (index 1 confirms) and closes it.
 */
abstract class BaseBindingDialogFragment<B : ViewDataBinding>(@LayoutRes private val layoutId: Int) : AppCompatDialogFragment() {

    private var binding: B? = null

    /**
     * Throws when called before onCreateView or after onDestroyView, because binding is null
     * outside that span.
     */
    fun binding(): B = binding!!

    /**
     * One subject per dialog instance: once selectIndex completes it, later subscribers receive
     * only completion.
     */
    private val result = PublishSubject.create<Boolean>()

    /**
     * The caller must subscribe before selectIndex runs, since a PublishSubject does not replay a
     * choice already emitted.
     */
    fun showForResult(manager: FragmentManager, tag: String): Observable<Boolean> {
        show(manager, tag)
        return result
    }

    fun selectIndex(index: Int) {
        // Any index other than 1, for example 0 or 2, emits false.
        result.onNext(index == 1)
        result.onComplete()
        dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bound = DataBindingUtil.inflate<B>(inflater, layoutId, container, false)
        binding = bound
        return bound.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickListeners()
    }

    override fun onStart() {
        super.onStart()
        // Applied on each start, so a dialog that is started again gets its size and gravity
        // again.
        dialog?.window?.let { window ->
            window.setLayout(getDialogWidth(), getHeight())
            window.setGravity(getGravity())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding before dropping the reference stops the binding from observing data after its
        // views are gone.
        binding?.unbind()
        binding = null
        clearFindViewByIdCache()
    }

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getGravity(): Int = Gravity.CENTER

    open fun initClickListeners() {}

    open fun clearFindViewByIdCache() {}
}
