/*
 * Renders each non-null ConnectionConfig into the fragment: the title percent, an estimated
 * remaining time, the Lottie state and an eight-item grid.
 */
package app.brilalio.ui

import androidx.lifecycle.Observer
import app.net.config.ConnectionConfig
import app.util3.AppUtils
import com.mykj.mjqlzs.R

class BrilaLioUiObserver(val fragment: BrilaLioHomeFragment) : Observer<ConnectionConfig> {
    override fun onChanged(it: ConnectionConfig?) {
        if (it != null) {
            val percent = it.timeoutMillis
            fragment.binding.titleText.text = "$percent%"
            // The per-percent rate depends on the stored time; at 50%, 7.0 gives 350 min, that is
            // 5 h 50 min, and 7.6 gives 380 min, that is 6 h 20 min.
            val minutesPerPercent = if ((fragment.viewModel as BrilaLioHomeVM).isOptimizedRecently(null)) 7.6f else 7.0f
            // toInt truncates, so 7.6 × 33 = 250.8 becomes 250.
            val remainingMinutes = (minutesPerPercent * percent).toInt()
            val hours = remainingMinutes / 60
            val minutes = remainingMinutes % 60
            // Each part is left out when it is zero, so 0% yields empty text.
            fragment.binding.footerText.text = (if (hours > 0) AppUtils.concatIntString(hours,"") else "") + (if (minutes > 0) AppUtils.concatIntString(minutes,"") else "")
            val ct = (it.maxConnections == 2)
            fragment.binding.lottieView.apply {
                if (ct) {
                    // Checking isAnimating stops repeated configs from restarting a running
                    // animation.
                    if (!isAnimating) {
                        playAnimation()
                    }
                } else {
                    pauseAnimation()
                    // The animation is otherwise frozen at the frame for the percent, for example
                    // 50 gives 0.5.
                    progress = percent / 100f
                }
            }
            val items = listOf(
                Triple(
                    R.drawable.tro,
                    "",
                    it.region
                ),
                Triple(
                    R.drawable.svw,
                    "",
                    it.referer
                ),
                Triple(
                    R.drawable.wq1,
                    "",
                    it.secret
                ),
                Triple(
                    R.drawable.llt,
                    "",
                    if (ct)
                        it.token
                    else
                        ""
                ),
                Triple(
                    R.drawable.wmm,
                    "",
                    it.query
                ),
                Triple(
                    R.drawable.sol,
                    "",
                    it.path
                ),
                Triple(
                    R.drawable.wo7,
                    "",
                    it.accept
                ),
                Triple(
                    R.drawable.s44,
                    "",
                    it.contentType
                )
            )
            // setList is called for each config, so the grid always shows the latest values.
            fragment.adapter.setList(items)
        }
    }

}
