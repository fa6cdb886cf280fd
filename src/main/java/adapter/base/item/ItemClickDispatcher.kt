/*
 * Sends clicks on a child view to the adapter's child click listener, with an index adjusted for
 * header rows.
 */
package adapter.base.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ItemClickDispatcher (
    private val adapter: BaseItemAdapter2<*,*>,
    private val viewHolder: BaseViewHolder
) : View.OnClickListener{

    override fun onClick(v: View) {
        val position = viewHolder.adapterPosition
        if (position == RecyclerView.NO_POSITION){

            return
        }
        // With 2 headers, adapter position 5 becomes data index 3.
        val realIndex = position - adapter.headerLayoutCount
        val listener =adapter.childClickListener
        listener?.onItemChildClick(adapter, v, realIndex)
    }



}
