/*
 * Forwards each ValueAnimator frame to updateProgress; the animator must produce Int values or the
 * cast throws.
 */
package app.brilalio.ui

import android.animation.ValueAnimator

class ProgressAnimatorListener(val fragment: BrilaLioHomeFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        fragment.updateProgress(animation.animatedValue as Int)
    }

}
