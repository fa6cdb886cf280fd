/*
 * Maps each item's own type to a layout through viewTypeMap and inflates it, so every type must be
 * entered in the map before its first holder is created.
 */
package adapter.base.item

import app.lib.adapter.base.multi.entity.LevelProvider
import android.util.SparseIntArray
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import ui.inflate.getItemView

abstract class BaseItemAdapter<T : LevelProvider, VH : BaseViewHolder>(
    data: List<T>? = null
) : BaseItemAdapter2<T, VH>(0, data) {

    val viewTypeMap by lazy(LazyThreadSafetyMode.NONE) { SparseIntArray() }

    override fun getDefItemViewType(position: Int): Int {
        return data[position].getItemType()
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        val layoutResId = viewTypeMap[viewType]
        // SparseIntArray yields 0 for a missing key, so an unregistered type throws instead of
        // inflating.
        if (layoutResId==0){
            throw IllegalArgumentException("ViewType: $viewType "
                        + "found layoutResId，please use addItemType() first!")

        }
        return createBaseViewHolder(parent.getItemView(layoutResId))
    }
}
