/*
 * Handles a row click by calling the clicked item's own onClick, but only while the adapter has an
 * item click listener set; that listener is never invoked here.
 */
package adapter.base.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialog.item.DialogItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class ItemClickListener(
    private val adapter: BaseItemAdapter2<*, *>,
    private val viewHolder: BaseViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        val position = viewHolder.adapterPosition
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val realIndex = position - adapter.headerLayoutCount
        // Only handled while an item click listener is set
        val listener = adapter.itemClickListener ?: return

        // The index already excludes headers, so it addresses data directly.
        val item = adapter.data[realIndex] as DialogItem

        item.onClick()

    }
}
