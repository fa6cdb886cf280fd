/*
 * Converts lengths between dp, sp, pt, in, mm and pixels using the system display metrics, and
 * measures views outside of layout. The rounding helpers add 0.5 before truncating, so 10dp at
 * density 2.75 is 27.5 + 0.5 = 28 px. Each of the width and height getters runs a full measure
 * pass through measureView.
 */
package app.common

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

/**
 * 手机屏幕尺寸辅助操作类
 */
object DisplayUtils {

    /**
     * dp转px
     */
    fun dpToPx(dp: Float): Int =
        (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * sp转px
     */
    fun spToPx(sp: Float): Int =
        (sp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

    /**
     * px转dp
     */
    fun pxToDp(px: Float): Int =
        (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * px转sp
     */
    fun pxToSp(px: Float): Int =
        (px / Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

    /**
     * 获取视图的测量宽度
     */
    fun getViewWidth(view: View): Int = measureView(view)[0]

    /**
     * 获取视图的测量高度
     */
    fun getViewHeight(view: View): Int = measureView(view)[1]

    /**
     * 基础方法：测量并返回视图的宽高数组 [宽度, 高度]
     */
    fun measureView(view: View): IntArray {
        // A view with no layout params is measured as if it were MATCH_PARENT wide and
        // WRAP_CONTENT high.
        val params = view.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // With a zero parent spec, which is UNSPECIFIED, a fixed width becomes EXACTLY that width,
        // while MATCH_PARENT and WRAP_CONTENT both become UNSPECIFIED.
        val widthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width)
        // Only a positive fixed height is exact. A height of 0 and the negative MATCH_PARENT and
        // WRAP_CONTENT constants measure unbounded.
        val heightSpec = if (params.height > 0) {
            View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }

        view.measure(widthSpec, heightSpec)
        return intArrayOf(view.measuredWidth, view.measuredHeight)
    }

    /**
     * 按 TypedValue 单位将数值换算为像素，未知单位返回 0
     */
    fun convertDimension(value: Float, unit: Int): Float {
        val metrics = Resources.getSystem().displayMetrics
        return when (unit) {
            TypedValue.COMPLEX_UNIT_PX -> value
            TypedValue.COMPLEX_UNIT_DIP -> value * metrics.density
            TypedValue.COMPLEX_UNIT_SP -> value * metrics.scaledDensity
            // There are 72 points per inch, so 36pt at an xdpi of 320 gives 36 * 320 / 72 = 160
            // px.
            TypedValue.COMPLEX_UNIT_PT -> value * metrics.xdpi * (1f / 72)
            TypedValue.COMPLEX_UNIT_IN -> value * metrics.xdpi
            // There are 25.4 mm per inch, so 5mm at an xdpi of 254 gives 50 px.
            TypedValue.COMPLEX_UNIT_MM -> value * metrics.xdpi * (1f / 25.4f)
            else -> 0f
        }
    }

}
