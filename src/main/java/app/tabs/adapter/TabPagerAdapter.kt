/*
 * Feeds a ViewPager2 from a list of PageItem. update swaps in the whole list and refreshes every
 * page, and createFragment reuses a fragment already stored on the item before it creates a new
 * one.
 */
package app.tabs.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.tab.base.PageItem

class TabPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    private val items = arrayListOf<PageItem>()

    fun getList(): List<PageItem> = items

    /**
     * A fragment stored on the item, such as one set by TabManager.attachFragments, is returned
     * first. createFragment is called only when that field is null.
     */
    override fun createFragment(position: Int): Fragment =
        items[position].fragment ?: items[position].createFragment()

    override fun getItemCount(): Int = items.size

    /**
     * A null or empty list leaves zero pages. No per-item diff is made, so every page is rebound.
     */
    fun update(list: List<PageItem>?) {
        this.items.clear()
        if (!list.isNullOrEmpty()) {
            this.items.addAll(list)
        }
        notifyDataSetChanged()
    }

}
