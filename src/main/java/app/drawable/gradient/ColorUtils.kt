/*
 * Parses color strings into ARGB ints, falling back to a default when the text is null, empty or
 * unparseable.
 */
package app.drawable.gradient

import android.app.Application
import android.graphics.Color

object ColorUtils {
     lateinit var application: Application

    fun parseColor(colorText: String?, fallback: Int = 0): Int {
        var colorAsHexInt = fallback

        if (colorText?.isNotEmpty() == true) {
            try {
                colorAsHexInt = Color.parseColor(colorText.trim())
            } catch (e: Exception) {
                // Parse errors are printed and swallowed, so "#GG0000" returns the fallback.
                e.printStackTrace()
            }

        }
        return colorAsHexInt
    }

}
