/*
 * Adapts an existing ViewGroup to AdSlot with no activity; one tag is stored and compared by
 * equality, and close does nothing.
 */
package app.host

import android.app.Activity
import android.view.ViewGroup
import app.ads.controller.slot.AdSlot
import com.text.codec.core.StringDecoder

class ViewGroupHost(private val parentGroup: ViewGroup) : AdSlot {

    private var tag: Any? = null

    override fun setTag(tag: Any) {
        this.tag = tag
    }

    override fun matches(tag: Any) = this.tag == tag

    override fun close() {}

    override fun getParent() = parentGroup

    /**
     * Callers get null here, so no activity is available from this slot.
     */
    override fun getActivity(): Activity? = null

    companion object {
        val TAG: String = StringDecoder.decode(byteArrayOf(), 186)
    }
}
