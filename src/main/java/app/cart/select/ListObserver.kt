/*
 * Pushes each new list from the view model into the fragment's adapter via submitList.
 */
package app.cart.select

import androidx.lifecycle.Observer
import app.lib.adapter.base.multi.entity.LevelProvider

class ListObserver(private val fragment: ListFragment) : Observer<List<LevelProvider>> {
    override fun onChanged(list: List<LevelProvider>) {
        fragment.adapter.submitList(list)
    }
}
