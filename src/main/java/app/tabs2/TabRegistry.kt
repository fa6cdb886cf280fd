package app.tabs2

import app.databinding.ffd.SecondTabService
import app.databinding.ffd.ThirdTabService
import app.databinding.mapper3.MainTabService
import app.databinding.mapper4.ToolService
import app.ui.tab.base.PageItem

/**
 * The home page's tabs: the page services registered for [app.model3.Typed]
 * (@Service(function = [Typed::class])), in their order of registration.
 */
class TabRegistry {
    val visibleItems: List<PageItem> by lazy {
        listOf(MainTabService(), SecondTabService(), ThirdTabService(), ToolService())
    }

    companion object {
        val instanceLazy: TabRegistry by lazy { TabRegistry() }
    }
}
