/*
 * Adds a layout to the activity's decor view as a hidden overlay that hides itself on click while
 * dismissEnabled is true, then hands the attached view to an optional listener.
 */
package dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

/**
 * Inflates and handles a click to dismiss overlay view on activities.
 */
open class ClickDismissOverlay(activity: Activity, @LayoutRes layoutRes: Int,
                               listener: OnInflatedListener? = null) {
    var view: View
    var dismissEnabled: Boolean = true

    val isVisible get() = (view.visibility == View.VISIBLE)
    open fun show() { view.visibility = View.VISIBLE }
    /**
     * Hiding uses INVISIBLE, so the overlay starts GONE but is INVISIBLE after any hide; isVisible
     * is false in both cases.
     */
    open fun hide() { view.visibility = View.INVISIBLE }


    init {
        val window = activity.window
        val decorView = window.decorView as FrameLayout
        // Passing decorView with attachToRoot false applies its layout params without attaching
        // the view yet.
        val overlay = LayoutInflater.from(activity).inflate(layoutRes, decorView, false)
        view = overlay.apply {
            visibility = View.GONE
            setOnClickListener { v -> if (dismissEnabled) hide() }
            decorView.addView(this)  // add before notifying listener
        }
        listener?.onInflated(overlay)  // notify listeners
    }


    interface OnInflatedListener { fun onInflated(view: View) }
}
