package app.ui.lifecycle.listener

import androidx.lifecycle.LifecycleOwner

/** Told when a page (fragment or activity of app.ui.base3) that holds it is resumed or paused. */
interface PageLifecycleListener {
    fun onPageResumed(page: LifecycleOwner)
    fun onPagePaused(page: LifecycleOwner)
}
