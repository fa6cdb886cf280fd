package app.drawable.gradient

import android.app.Application
import android.graphics.Color

object ColorUtils {
     lateinit var application: Application

    fun parseColor(s: String?, fallback: Int = 0): Int {
        var colorAsHexInt = fallback

        if (s?.isNotEmpty() == true) {
            try {
                colorAsHexInt = Color.parseColor(s.trim())
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return colorAsHexInt
    }

}
