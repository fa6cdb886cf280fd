/*
 * Fills list rows from DialogItem data: convert casts each item, sets the title, and shows
 * subtitle, caption, icon and badge only when they have content, hiding them with GONE otherwise.
 * Row clicks go through an ItemClickListener built from this adapter and the holder, attached only
 * while an item listener is set.
 */
package app.dialog.adapter

import adapter.base.item.BaseItemAdapter2
import adapter.base.item.ItemClickListener
import android.view.View
import app.dialog.item.DialogItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mykj.mjqlzs.R

class DialogItemAdapter(layoutResId: Int) :
    BaseItemAdapter2<Any?, BaseViewHolder>(layoutResId, null) {

    // While an item listener is set, a click on an item runs the item's own action
    override fun bindViewClickListener(viewHolder: BaseViewHolder, viewType: Int) {
        super.bindViewClickListener(viewHolder, viewType)
        // Set after super, so it replaces any click listener super gave itemView.
        if (itemClickListener != null) viewHolder.itemView.setOnClickListener(ItemClickListener(this, viewHolder))
    }

    override fun convert(holder: BaseViewHolder, item: Any?) {
        // Items must be DialogItem; anything else, null included, fails this cast.
        val dialogItem = item as DialogItem
        // Each lookup uses ?., so a layout lacking an id just skips that field.
        holder.itemView.run {
            // 文本数据绑定
            findViewById<android.widget.TextView>(com.mykj.mjqlzs.R.id.title)?.text = dialogItem.title

            // 可选的第二级标题
            findViewById<android.widget.TextView>(com.mykj.mjqlzs.R.id.ohb)?.apply {
                visibility = if (dialogItem.subtitle.isNotEmpty()) View.VISIBLE else View.GONE
                text = dialogItem.subtitle
            }

            findViewById<android.widget.TextView>(R.id.b47)?.apply {
                visibility = if (dialogItem.caption.isNotEmpty()) View.VISIBLE else View.GONE
                text = dialogItem.caption
            }

            // 图标绑定
            findViewById<android.widget.ImageView>(com.mykj.mjqlzs.R.id.oh9)?.apply {
                // 只有在有资源ID时才显示图标
                visibility = if (dialogItem.iconRes != 0) View.VISIBLE else View.GONE
                setImageResource(dialogItem.iconRes)
            }

            // 徽标绑定
            findViewById<android.widget.ImageView>(com.mykj.mjqlzs.R.id.jwj)?.apply {
                visibility = if (dialogItem.showBadge) View.VISIBLE else View.GONE
            }
        }
    }
}
