/*
 * View holder that keeps a data binding whose root becomes itemView; subclasses fill the binding
 * in bind, and context is read from that view.
 */
package app.ui.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<T, B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: T, position: Int)
    open val context: Context
        get() {
            return itemView.context
        }
}
