/*
 * Adapts an Activity to AdSlot, using its content view as parent and keeping one tag compared by
 * equality; close does nothing.
 */
package app.host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ads.controller.slot.AdSlot

class ActivityHost(private val host: Activity) : AdSlot {

    private var tag: Any? = null

    override fun setTag(tag: Any) {
        this.tag = tag
    }

    override fun matches(tag: Any) = this.tag == tag

    override fun close() {}

    override fun getParent(): ViewGroup? {
        // The safe cast yields null when the content view is not a ViewGroup.
        return host.findViewById<View>(android.R.id.content) as? ViewGroup
    }

    override fun getActivity(): Activity {
        return host
    }
}
