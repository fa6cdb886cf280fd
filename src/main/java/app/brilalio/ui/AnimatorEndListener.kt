/*
 * Tells the home fragment to finish its progress display once the animator it listens to ends.
 */
package app.brilalio.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimatorEndListener(val target: BrilaLioHomeFragment): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        target.finishProgress()

    }
}
