package app.ads.controller.slot

import android.app.Activity
import android.view.ViewGroup

/** Where a requested ad is shown: an activity's content frame or a given view group. */
interface AdSlot2 {
    fun setTag(tag: Any)

    fun matches(tag: Any): Boolean

    fun close()

    fun getParent(): ViewGroup?

    fun getActivity(): Activity?
}
