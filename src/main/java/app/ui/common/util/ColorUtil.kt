package app.ui.common.util

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Resource helpers of the dialogs. */
object ColorUtil {
    /** The colour [colorRes] in the fragment's context. */
    @JvmStatic
    fun getFragmentColor(fragment: Fragment, colorRes: Int): Int = ContextCompat.getColor(fragment.requireContext(), colorRes)
}
