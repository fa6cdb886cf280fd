package app.ads.controller.slot

import android.app.Activity
import android.view.ViewGroup

/** The place an ad is shown in (an activity's content or a view group), as ad requests and lifecycle bindings hand it on. */
interface AdSlot {
    fun setTag(tag: Any)

    fun matches(tag: Any): Boolean

    fun close()

    fun getParent(): ViewGroup?

    fun getActivity(): Activity?
}
