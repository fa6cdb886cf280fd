/*
 * Adapter over a mutable list that it may share with the caller. Each add, insert and remove edits
 * the list and then sends the matching RecyclerView notify call, so the positions reported to the
 * view match the list. A null list counts as empty, and adding items to it creates a new list from
 * them.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

/**
 * A helper class to reduce boilerplate code for list-backed adapters
 */
abstract class SimpleListAdapter<VH : RecyclerView.ViewHolder, T : Any?>(
    val context: Context, items: MutableList<T>?
) : RecyclerView.Adapter<VH>() {

    /**
     * The cast keeps the caller's list itself rather than a copy, so changes made here also show
     * in the caller's list.
     */
    @Suppress("UNCHECKED_CAST")
    private var items: MutableList<T?>? = items as MutableList<T?>?

    var inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun getItems(): MutableList<T?>? = items

    /**
     * Removes only the first element equal to item; the argument is returned even when nothing was
     * found.
     */
    open fun removeItem(item: T?): T? {
        items?.let {
            it.indexOf(item).also { position ->
                if (position >= 0) {
                    it.removeAt(position)
                    notifyItemRemoved(position)
                }
            }
        }
        return item
    }

    open fun setItems(items: MutableList<T?>?) {
        // A different list clears the old one first, which also empties it for anyone else holding
        // it; the same instance is kept and only refreshed.
        if (this.items != items) {
            this.items?.clear()
            this.items = null
            this.items = items
        }
        notifyDataSetChanged()
    }

    open fun removeItemAt(position: Int): T? {
        if (!items.isNullOrEmpty() && position >= 0 && position < items?.size!!) {
            val removed = items!![position]
            items!!.removeAt(position)
            notifyItemRemoved(position)
            return removed
        }
        return null
    }

    open fun insertItem(index: Int, item: T?) {
        items?.add(index, item)
        notifyItemInserted(index)
    }

    open fun addItem(item: T?) {
        items?.let {
            it.add(item)
            notifyItemInserted(it.size - 1)
        }
    }

    open fun addItems(view: List<T?>) {
        items?.let {
            val size = it.size
            it.addAll(view)
            notifyItemRangeInserted(size, view.size)
        } ?: kotlin.run {
            items = view.toMutableList()
            notifyItemRangeInserted(0, items!!.size)
        }
    }

    open fun insertItems(index: Int, view: List<T?>) {
        items?.let {
            var position = index
            // Notifies at the real insert spot: with 3 items and index 5, view goes to positions 3
            // onward and the notified range starts at 3.
            when {
                index < it.size -> it.addAll(index, view)
                else -> {
                    // an index past the end appends the items
                    position = it.size
                    it.addAll(view)
                }
            }
            notifyItemRangeInserted(position, view.size)

        } ?: kotlin.run {
            items = view.toMutableList()
            notifyItemRangeInserted(0, items!!.size)
        }
    }

    /**
     * Unlike insertItems, the position is passed to addAll unchecked.
     */
    fun addItemsAt(position: Int, view: List<T?>) {
        if (items != null) {
            val size = items!!.size
            items?.addAll(position, view)
            notifyItemRangeInserted(position, view.size)
        } else {
            items = view.toMutableList()
            notifyItemRangeInserted(0, items!!.size)
        }
    }

    /**
     * A null result means an out-of-range position, a null list or a stored null item.
     */
    fun getItem(position: Int): T? {
        items?.let {
            if (position >= 0 && position < it.size) {
                return it[position]
            }
        }
        return null
    }

    fun isEmpty(): Boolean = itemCount == 0

    open fun clearItems() {
        items?.clear()
        notifyDataSetChanged()
    }
}
