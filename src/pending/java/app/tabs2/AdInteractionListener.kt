/*
 * Builds four fixed tab services and filters them by comparing each item's offset with
 * EnvironmentChecker.isEnabled(). The companion shares one instance, created lazily under
 * synchronization.
 */
package app.tabs2

import app.appopen.EnvironmentChecker
import app.ui.tab.base.PageItem

class AdInteractionListener {

    private val items = mutableListOf<PageItem>()

    /**
     * New tab objects are built on every call. An item whose offset is neither 1 nor 2 is always
     * kept.
     */
    fun getVisibleItems(): List<PageItem> = createTabs().filterNot { item ->
        shouldHide(item)
    }

    // offset 为 1 时在开启状态下隐藏, 为 2 时在未开启状态下隐藏
    private fun shouldHide(item: PageItem): Boolean =
        (item.offset == 1 && EnvironmentChecker.isEnabled())
                || (item.offset == 2 && !EnvironmentChecker.isEnabled())

    fun addItem(item: PageItem) {
        items.add(item)
    }

    fun createTabs(): List<PageItem> {
        return arrayListOf<PageItem>().apply {

            add(app.binding.screen.TabService())
            add(app.databinding.mapper4.ToolService())
            add(app.databinding.mapper3.MainTabService())
            add(app.databinding.ffd.SecondTabService())

        }
    }


    companion object {
        // 线程安全的懒加载模式
        val instance: AdInteractionListener by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AdInteractionListener()
        }

    }

}
