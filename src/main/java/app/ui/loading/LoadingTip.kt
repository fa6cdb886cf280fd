/*
 * Shows an overlay with a spinning image and a message. showTip opens it once and afterwards only
 * changes the text, and hide stops the spin before closing it; while isDismissed is true, both do
 * nothing.
 */
package app.ui.loading

import android.app.Activity
import android.text.TextUtils
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import dialog.ClickDismissOverlay
import com.mykj.mjqlzs.R

class LoadingTip(activity: Activity) : ClickDismissOverlay(activity, R.layout.gt8) {


    private val tvTip: TextView = view.findViewById<TextView>(R.id.wmq)!!
    override fun hide() {
        if (isDismissed) {
            return
        }
        imgLoading.clearAnimation()
        super.hide()
    }

    fun showTip(msg: String?) {
        // Null or empty messages are ignored, so the overlay never opens without text.
        if (isDismissed || TextUtils.isEmpty(msg)) {
            return
        }
        // Only a hidden overlay starts the animation, so repeated calls don't restart the spin.
        if (!isVisible) {
            // 动画
            imgLoading.startAnimation(animation)

            super.show()
        }
        tvTip.text = msg
    }


    /**
     * Unlike showTip, this never opens the overlay; text sent while hidden is dropped.
     */
    fun update(msg: String) {
        if (isVisible) {
            tvTip.text = msg
        }
    }

    private val imgLoading: ImageView = view.findViewById<ImageView>(R.id.y_6)!!
    private val animation: Animation = AnimationUtils.loadAnimation(activity, R.anim.d3m)

    var isDismissed = false
}
