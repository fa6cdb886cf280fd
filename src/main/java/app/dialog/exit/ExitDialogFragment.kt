/*
 * A centered exit dialog from the ffd layout: the first text closes it and finishes every tracked
 * activity, the second only closes it. Height wraps content and the window background is cleared
 * so only the layout draws.
 */
package app.dialog.exit

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.base.FragmentFactory
import app.databinding.ffd.impl.FfdBindingBase
import app.ui.base3.BaseBindingDialogFragment
import com.mykj.mjqlzs.R

internal class ExitDialogFragment : BaseBindingDialogFragment<FfdBindingBase>(
    R.layout.ffd
) {
    private val height = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getDialogWidth(): Int {
        // Screen width minus 80dp, rounded to pixels; at density 2.0 that is 160 px, so a 1080 px
        // screen gives 920.
        return resources.displayMetrics.widthPixels - (80f * app.base.FragmentFactory.getApplication().resources.displayMetrics.density + 0.5f).toInt()
    }

    override fun initClickListeners() {
        binding().firstText.setOnClickListener(FinishAllClickListener(this))
        binding().secondText.setOnClickListener(DismissClickListener(this))
    }

    override fun getHeight(): Int = height

    override fun getGravity(): Int = Gravity.CENTER

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps cannot close it; only its two texts do.
        setCancelable(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    companion object
}
