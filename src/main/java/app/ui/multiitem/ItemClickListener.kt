/*
 * Sends a click on a row's view to the adapter's child click listener, along with that row item's
 * position.
 */
package app.ui.multiitem

import android.view.View
import app.lib.adapter.base.multi.entity.LevelProvider

/**
 * 项目点击监听器
 */
class ItemClickListener(
    val adapter: MultiItemAdapter,
    val item: LevelProvider
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The position is looked up when the click happens, not when the row is bound.
        val position = adapter.getItemPosition(item)
        // If no listener is set, the click does nothing.
        adapter.childClickListener?.onItemChildClick(adapter, v, position)
    }
}
