/*
 * Base for ListAdapter subclasses that keeps a LayoutInflater built from the given context and
 * passes either a diff callback or a differ config on to ListAdapter. The context-only constructor
 * falls back to equality-based diffing, so equals alone decides both item identity and content.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Use this class when using DiffUtils with ListAdapter.
 * [EqualityCallback] is the default callback used by this adapter
 * in case none is given.
 */
abstract class BaseDiffAdapter<T : Any, VH : RecyclerView.ViewHolder> :
    ListAdapter<T, VH> {

    var inflater: LayoutInflater

    constructor(context: Context, callback: DiffUtil.ItemCallback<T>) : super(callback) {
        inflater = LayoutInflater.from(context)
    }

    constructor(context: Context, config: AsyncDifferConfig<T>) : super(config) {
        inflater = LayoutInflater.from(context)
    }

    constructor(context: Context) : this(context, EqualityCallback())

    fun isEmpty() = itemCount == 0

    /**
     * Because both checks use equals, an item whose equals result changes is diffed as a removal
     * plus an insertion, never as an in-place change.
     */
    class EqualityCallback<T : Any> : DiffUtil.ItemCallback<T>() {
        @SuppressLint("DiffUtilEquals")
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
            oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
            oldItem == newItem
    }
}
