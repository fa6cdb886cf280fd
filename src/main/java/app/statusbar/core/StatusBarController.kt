package app.statusbar.core

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

/** Sets up an activity's status bar through ImmersionBar; [applyStyle] applies what was set. */
class StatusBarController private constructor(private val bar: ImmersionBar) {

    fun setStatusBar(darkFont: Boolean, alpha: Float): StatusBarController {
        bar.statusBarDarkFont(darkFont, alpha)
        return this
    }

    fun applyStyle() {
        bar.init()
    }

    companion object {
        @JvmStatic
        fun of(activity: Activity): StatusBarController = StatusBarController(ImmersionBar.with(activity))
    }
}
