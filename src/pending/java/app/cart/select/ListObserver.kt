package app.cart.select

import androidx.lifecycle.Observer

class ListObserver(private val fragment: ListFragment) : Observer<List<AppInfo>> {
    override fun onChanged(list: List<AppInfo>) {
        fragment.adapter.submitList(list)
    }
}
