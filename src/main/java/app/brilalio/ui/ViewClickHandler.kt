/*
 * Handles a click on the home fragment by asking the shared video settings to load a video, then
 * starting a two-second 0 to 100 progress animation. The animator feeds each value to the fragment
 * through ProgressAnimatorListener and calls finishProgress through AnimatorEndListener when it
 * ends.
 */
package app.brilalio.ui

import android.animation.ObjectAnimator
import android.view.View
import app.host.activity.ActivityHolder
import app.host.activity.VideoSettingsHolder

class ViewClickHandler(val fragment: BrilaLioHomeFragment): (View) -> Unit {
    override fun invoke(view: View) {
        VideoSettingsHolder.apply {
            val activityHolder = ActivityHolder(fragment.requireActivity())
            val callback = VideoClickPayload()
            // When settings is null the safe call skips the load and the animation still runs.
            VideoSettingsHolder.settings?.loadVideoWithCallback(videoUrl, tag,
                    activityHolder, null, callback)
        }

        val incomingFrag = fragment
        with(incomingFrag){
            (this.viewModel as BrilaLioHomeVM).let {
                // The view model's animating flag, set before start, keeps further clicks from
                // starting an overlapping animator.
                if (!it.isAnimating())
                {
                    val operation = ObjectAnimator.ofInt(0, 100).apply {
                        duration = 2000
                        addUpdateListener(ProgressAnimatorListener(incomingFrag))
                        addListener(AnimatorEndListener(incomingFrag))
                    }
                    val vm = (incomingFrag.viewModel as BrilaLioHomeVM)
                    with(vm){
                        setAnimating(true)
                    }
                    incomingFrag.updateProgress(0)
                    operation.start()
                }
            }
        }
    }
}
