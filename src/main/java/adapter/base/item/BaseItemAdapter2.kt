package adapter.base.item

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The app's list adapter: one item layout [layoutResId] (0 where a subclass picks one per view type). */
abstract class BaseItemAdapter2<T, VH : BaseViewHolder>(layoutResId: Int, data: List<T>? = null) :
    BaseQuickAdapter<T, VH>(layoutResId, data?.toMutableList()) {

    val itemClickListener: OnItemClickListener?
        get() = getOnItemClickListener()

    val childClickListener: OnItemChildClickListener?
        get() = getOnItemChildClickListener()

    /** The item event listener (the item click listener under the name its callers use). */
    var holder: OnItemClickListener?
        get() = getOnItemClickListener()
        set(value) = setOnItemClickListener(value)
}
