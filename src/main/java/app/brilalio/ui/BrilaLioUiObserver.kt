package app.brilalio.ui

import androidx.lifecycle.Observer
import app.net.config.ConnectionConfig
import app.util3.AppUtils
import com.mykj.mjqlzs.R

class BrilaLioUiObserver(val fragment: BrilaLioHomeFragment) : Observer<ConnectionConfig> {
    override fun onChanged(it: ConnectionConfig?) {
        if (it != null) {
            val batAi = it.timeoutMillis
            fragment.binding.titleText.text = "$batAi%"
            val m = if ((fragment.viewModel as BrilaLioHomeVM).isOptimizedRecently(null)) 7.6f else 7.0f
            val remainingMinutes = (m * batAi).toInt()
            val hou = remainingMinutes / 60
            val min = remainingMinutes % 60
            fragment.binding.footerText.text = (if (hou > 0) AppUtils.concatIntString(hou,"") else "") + (if (min > 0) AppUtils.concatIntString(min,"") else "")
            val ct = (it.maxConnections == 2)
            fragment.binding.lottieView.apply {
                if (ct) {
                    if (!isAnimating) {
                        playAnimation()
                    }
                } else {
                    pauseAnimation()
                    progress = batAi / 100f
                }
            }
            val ac = listOf(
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
            fragment.adapter.setList(ac)
        }
    }

}
