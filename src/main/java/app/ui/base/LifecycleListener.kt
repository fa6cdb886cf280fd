package app.ui.base

import androidx.fragment.app.Fragment

/** Told when a [BaseFragment2] that holds it in its listenerRef is paused or resumed. */
interface LifecycleListener {
    fun onFragmentPaused(fragment: Fragment)
    fun onFragmentResumed(fragment: Fragment)
}
