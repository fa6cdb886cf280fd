package app.network.cache

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.mykj.mjqlzs.R
import app.codec.TextDecoder
import com.guard.strings.decode.StringDecoder

/**
 * Theme-aware color helpers that resolve colors from attributes of the current theme.
 */
object ThemeUtils {

    /**
     * Get the color resource referenced by R.attr.vg1 in the current theme.
     *
     * @param context Context for resolving theme attributes
     * @return Color resource ID from theme attributes, or fallback R.color.n8w
     */
    @JvmStatic
    fun getThemeColorRes(context: Context): Int {
        val resId = resolveAttrResId(context, R.attr.vg1)
        return if (resId != 0) resId else R.color.n8w
    }

    /**
     * Get the theme color referenced by R.attr.vg1 as a color int.
     * Falls back to a fixed color when the attribute is not set.
     *
     * @param context Context for resolving theme attributes
     * @return Resolved color int
     */
    @JvmStatic
    fun getThemeColor(context: Context): Int {
        val resAid = resolveAttrResId(context, R.attr.vg1)
        if (resAid != 0) {
            return ContextCompat.getColor(context, resolveAttrResId(context, R.attr.vg1))
        }
        return Color.parseColor(StringDecoder.decode(byteArrayOf(), 81))
    }

    /**
     * Resolve a theme attribute to its resource ID.
     *
     * @param context Context for resolving theme attributes
     * @param resAid Theme attribute resource ID
     * @return Resolved resource ID, or 0 if not found
     */
    @JvmStatic
    fun resolveAttrResId(context: Context, resAid: Int): Int {
        val resolvedValue = TypedValue()
        context.theme.resolveAttribute(resAid, resolvedValue, true)
        return resolvedValue.resourceId
    }

    /**
     * Get the secondary theme color.
     * Checks R.attr.t_2, but the color itself is read from R.attr.vg1.
     *
     * @param context Context for resolving theme attributes
     * @return Resolved color int, or a fixed fallback color
     */
    @JvmStatic
    fun getSecondaryColor(context: Context): Int {
        val resAid = resolveAttrResId(context, R.attr.t_2)
        if (resAid != 0) {
            return ContextCompat.getColor(context, resolveAttrResId(context, R.attr.vg1))
        }
        return Color.parseColor(TextDecoder.decode(byteArrayOf(), 249))
    }

    /**
     * Get the accent theme color.
     * Checks R.attr.yce, but the color itself is read from R.attr.vg1.
     *
     * @param context Context for resolving theme attributes
     * @return Resolved color int, or a fixed fallback color
     */
    @JvmStatic
    fun getAccentColor(context: Context): Int {
        val resAid = resolveAttrResId(context, R.attr.yce)
        if (resAid != 0) {
            return ContextCompat.getColor(context, resolveAttrResId(context, R.attr.vg1))
        }
        return Color.parseColor(StringDecoder.decode(byteArrayOf(), 18))
    }
}
