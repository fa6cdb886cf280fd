/*
 * Supplies screen and layout sizes in pixels from the application context, and splits a length
 * into equal item sizes once spacing is taken off. Most sizes live in backing fields that start at
 * 0 and are read from resources on first access. computeScreenItemSize passes the cached screen
 * width into computeItemSize.
 */
package app.ui.base

import android.content.Context
import android.content.res.Resources

import com.mykj.mjqlzs.R
import com.util.codec.strings.StringDecoder

import lib.util.display.DpConverter

import kotlin.math.roundToInt

object ScreenUtil {

    private val appLazy by lazy { ApplicationHolder.getApplication() }

    private val appContext: Context
        get() = appLazy

    // The cached sizes below are looked up again as long as they are 0.
    var screenWidth: Int = 0
        get() {
            if (field == 0) {
                field = appContext.resources.displayMetrics.widthPixels
            }
            return field
        }

    var itemSpacing: Int = 0
        get() {
            if (field == 0) {
                field = appContext.resources.getDimensionPixelOffset(R.dimen.bd2)
            }
            return field
        }

    var screenHeight: Int = 0
        get() {
            if (field == 0) {
                field = appContext.resources.displayMetrics.heightPixels
            }
            return field
        }

    fun computeItemSize(
        screenSize: Int,
        numberOfItems: Int,
        spacing: Int,
        leadingSpacing: Int,
        trailingSpacing: Int,
    ): Int {
        val usedParts = spacing * (numberOfItems - 1) + leadingSpacing + trailingSpacing
        // Example: screenSize 1000, 3 items, spacing 10, leading and trailing 20 give usedParts
        // 60, so 940 / 3 = 313.33 rounds to 313. With numberOfItems 0 the float division gives
        // infinity or NaN, and roundToInt throws on NaN.
        return ((screenSize - usedParts).toFloat() / numberOfItems).roundToInt()
    }

    fun computeScreenItemSize(
        numberOfItems: Int,
        spacing: Int,
        leadingSpacing: Int,
        trailingSpacing: Int,
    ): Int {
        return computeItemSize(screenWidth, numberOfItems, spacing, leadingSpacing, trailingSpacing)
    }

    var padding: Int = 0
        get() {
            if (field == 0) {
                field = DpConverter.dpToPx(appContext, 24)
            }
            return field
        }

    var gap: Int = 0
        get() {
            if (field == 0) {
                field = DpConverter.dpToPx(appContext, 1)
            }
            return field
        }

    /**
     * Computed once when the object is initialized, unlike the sizes above, so ApplicationHolder
     * is queried as soon as ScreenUtil is first touched.
     */
    val minTouchSize: Int = DpConverter.dpToPx(appContext, 48)

    var titleBarHeight: Int = 0
        get() {
            if (field == 0) {
                field = appContext.resources.getDimensionPixelOffset(R.dimen.zjl)
            }
            return field
        }

    val statusBarHeight: Int
        get() = Resources.getSystem()
            .let {
                // Not cached: each read resolves an identifier from three decoded strings.
                // getIdentifier returns 0 when nothing matches, which skips the pixel lookup and
                // gives 0.
                it.getIdentifier(
                    StringDecoder.decode(byteArrayOf(), 135),
                    StringDecoder.decode(byteArrayOf(), 93),
                    app.codec.StringDecoder.decode(byteArrayOf(), 69)
                )
            }.takeUnless { it == 0 }
            ?.let { Resources.getSystem().getDimensionPixelSize(it) }
            ?: 0

}
