package app.databinding.impl.util

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Resolves colour resources against an activity's theme. */
object ColorResolver {
    @JvmStatic
    fun getActivityColor(activity: Activity, @ColorRes id: Int): Int = ContextCompat.getColor(activity, id)
}
