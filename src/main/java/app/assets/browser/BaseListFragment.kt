/*
 * Subclasses supply the binding, its RecyclerView and the rows. onActivityCreated wires a
 * RowAdapter to the list and, in a coroutine tied to the view's lifecycle, loads the items,
 * resolves each row's text on the IO dispatcher and hands all texts to the adapter in one batch.
 */
package app.assets.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A page that loads its rows (loadItems), resolves each row's text off the main thread and lists them. */
abstract class BaseListFragment : Fragment() {

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract fun getRecyclerView(): RecyclerView

    /**
     * Called on lifecycleScope's main dispatcher, so blocking work belongs inside the
     * implementation's own withContext.
     */
    abstract suspend fun loadItems(): ArrayList<ListItem>

    fun addItem(list: MutableList<ListItem>, item: ListItem) {
        list.add(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createView(inflater, container).root

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val adapter = RowAdapter()
        val recycler = getRecyclerView()
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter
        // The view lifecycle scope cancels this coroutine when the view is destroyed, so a load
        // still running then is dropped.
        viewLifecycleOwner.lifecycleScope.launch {
            val items = loadItems()
            val rows = withContext(Dispatchers.IO) { items.map { it.rowText(it.resolve()) } }
            adapter.setRows(rows)
        }
    }

    class RowAdapter : RecyclerView.Adapter<RowAdapter.Holder>() {
        private val rows = ArrayList<CharSequence>()

        /**
         * Replaces all rows at once; notifyDataSetChanged redraws every visible row.
         */
        fun setRows(list: List<CharSequence>) {
            rows.clear()
            rows.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = TextView(parent.context)
            // These padding values are raw pixels.
            view.setPadding(24, 16, 24, 16)
            return Holder(view)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.textView.text = rows[position]
        }

        override fun getItemCount(): Int = rows.size

        class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)
    }
}
