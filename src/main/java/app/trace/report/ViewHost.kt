/*
 * Holds the AdSlot whose parent view group receives ad views, and resolves the activity, context
 * and lifecycle owner through that slot. attach must come before bindView, because the host group
 * is read from the holder and bindView throws when there is none. bindView clears earlier
 * AspectFrameLayout children before adding the new view. detach clears them too, closes the holder
 * and drops it, after which every lookup through the holder returns null.
 */
package app.trace.report

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ads.config.ActivityHost
import app.ads.log.LogChannel
import app.ads.controller.slot.AdSlot
import app.lifecycle.binding.activity.ActivityResolver
import app.logging.log
import app.sync.tasks.RequestHelper
import com.support.strings.StringDecoder
import lib.cipher.core.TextCipher

/**
 * 容器持有者
 */
class ViewHost : ActivityHost {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 58)
    }

    var holder: AdSlot? = null
        private set

    // 已添加的视图
    private var hostedView: View? = null

    fun attach(holder: AdSlot) {
        this.holder = holder
    }

    override fun getActivity(): Activity? {
        // Prefers the slot's own activity; otherwise it resolves one from the host group's
        // context, which also comes from the holder.
        return holder?.getActivity() ?: getHostGroup()?.context?.let { ActivityResolver.findActivity(it) }
    }

    fun getContext(): Context? {
        // Unlike getActivity, this falls back to the parent's plain context without resolving an
        // activity from it.
        return holder?.getActivity() ?: holder?.getParent()?.context
    }

    fun detach() {
        // 记录操作
        LogChannel.MAIN.log(StringDecoder.decode(byteArrayOf(), 115), TextCipher.decode(byteArrayOf(), 229))
        // Frames are removed while the holder is still set, since getHostGroup reads through it;
        // clearing holder first would leave them in the group.
        getHostGroup()?.let {
            RequestHelper.removeAspectFrames(it)
        }
        holder?.close()
        holder = null
    }

    override fun bindView(view: View?, source: String?) {
        if (view == null) {
            // Both failures throw with the source appended before a closing bracket: first for a
            // null view, then for a missing host group, that is, no holder or no parent.
            throw Exception(StringDecoder.decode(byteArrayOf(), 224) + source + "]")
        }
        val group = getHostGroup()
            ?: throw Exception(StringDecoder.decode(byteArrayOf(), 153) + source + "]")
        // Only for the source equal to this decoded value is the group stretched to fill its
        // parent in both directions.
        if (source == StringDecoder.decode(byteArrayOf(), 65)) {
            group.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // 移除之前的视图
        RequestHelper.removeAspectFrames(group)
        // 解除父视图
        view.parent?.let { parent ->
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
        }
        hostedView = view
        group.addView(view)
    }

    fun getHostGroup(): ViewGroup? {
        return holder?.getParent()
    }

    /** 生命周期 */
    fun getLifecycleOwner(): LifecycleOwner? {
        return getContext()?.let {
            ActivityResolver.findLifecycleOwner(it)
        }
    }
}
