/*
 * Adds a brand label to supported activities and passes their views to ActivityHookRegistry. On
 * creation, a global layout listener walks all views on every layout pass and dispatches each one.
 * It adds a label until it sees a view with the marker tag. On destruction, the registry's
 * trackers are notified. Nothing runs until register is called with the Application.
 */
package app.hooks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import app.cache.AppInitializer
import app.codec.StringDecoder
import app.databinding.impl.BindingMarker
import app.dialog.rx.WatermarkedActivity
import com.mykj.mjqlzs.R
import com.support.text.codec.TextDecoder
import lib.util.display.DpConverter

object WatermarkLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (!isSupportedActivity(activity)) return
        // runCatching swallows failures, such as a content view that is not a ViewGroup, so
        // activity creation still completes.
        runCatching {
            // The listener captures this and keeps it across layout passes. Once it is true, views
            // are still dispatched but no label is added.
            var hasWatermark = false
            val content = activity.findViewById<View>(android.R.id.content) as ViewGroup
            // Checked again on every layout pass; the label is added while no tagged view has been seen.
            content.viewTreeObserver.addOnGlobalLayoutListener {
                hasWatermark = addWatermarkIfMissing(content, hasWatermark, activity)
            }
        }
    }

    private fun isSupportedActivity(activity: Activity): Boolean = activity is WatermarkedActivity || activity is BindingMarker

    private fun addWatermarkIfMissing(group: ViewGroup, hasWatermark: Boolean, activity: Activity): Boolean {
        var marked = hasWatermark
        group.allViews.forEach { view ->
            if (view.tag == TextDecoder.decode(byteArrayOf(), 99)) marked = true
            ActivityHookRegistry.dispatchView(activity, view)
        }
        if (marked) return true

        TextView(activity).apply {
            text = AppInitializer.getBrand()
            tag = StringDecoder.decode(byteArrayOf(), 248)
            textSize = 10f
            // The 54 dp top padding is converted to pixels, while the 16 right padding is in raw
            // pixels.
            setPadding(0, DpConverter.dpToPx(activity, 54), 16, 0)
            gravity = Gravity.END
            setTextColor(context.resources.getColor(R.color.flk))
        }.also(group::addView)
        return false
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (!isSupportedActivity(activity)) return
        ActivityHookRegistry.dispatchActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
