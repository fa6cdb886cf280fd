package lib.util.display

import android.content.Context
import kotlin.math.roundToInt

/** Converts density-independent pixels to pixels of the context's display. */
object DpConverter {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()

    @JvmStatic
    fun dp(context: Context, dp: Int): Int = dpToPx(context, dp)
}
