/*
 * Fragment whose tab pager drives page analytics: selecting a tab starts a page named by its
 * title, and unselecting ends it. Tabs finishing loading start the current tab, and fragment
 * destruction ends it. Each selection also sends an event and either dispatches or registers a
 * task event chosen by a debug flag. On view creation it sets the status bar by the same flag and
 * attaches itself as the pager's listener, without which none of these callbacks arrive.
 */
package app.ui.page

import android.os.Bundle
import android.view.View
import app.analytics.core.AnalyticsManager
import app.cache.AppInitializer
import app.cache.EventReporter
import app.events2.EventDispatcher
import app.tasks.log.TaskFacade
import app.ui.binding.layouts.Ez8Binding as FragmentPageBinding
import app.ui.tab.base.PageItem
import app.util3.AppUtils
import app.util3.codec.StringCipher
import com.guard.strings.core.StringDecoder
import com.ui.widget.TabPagerLayout
import dialog.BaseBindingFragment
import dialog.PageViewModel

class PageFragment: BaseBindingFragment<FragmentPageBinding,PageViewModel>(),
    TabPagerLayout.TabSelectionListener {

    /**
     * Reselection records nothing, so a page already started is not started twice.
     */
    override fun onTabReselected(position: Int, pageItem: PageItem) {
    }

    override fun onTabSelected(position: Int, pageItem: PageItem) {
        AnalyticsManager.getInstance().onPageStart(pageItem.title);
        EventReporter.sendEvent(StringCipher.decode(byteArrayOf(), 74), mapOf(StringDecoder.decode(byteArrayOf(), 169) to pageItem.title));
        val eventId=if (AppInitializer.checkDebugFlag()) StringCipher.decode(byteArrayOf(), 96) else StringCipher.decode(byteArrayOf(), 160)
        val dispatcher = TaskFacade
        // When the chosen event id is enabled, it runs now with a fresh EventDispatcher. Otherwise
        // it is registered against this fragment with one.
        if (dispatcher.getInstance().isEnabled(eventId)) dispatcher.getInstance().dispatch(this,eventId,EventDispatcher())
        else dispatcher.getInstance().register(this,eventId,EventDispatcher())
    }

    override fun onTabUnselected(position: Int, pageItem: PageItem) {
        AnalyticsManager.getInstance().onPageEnd(pageItem.title);
    }

    override fun onTabsLoaded() {
        // Covers the first tab, which is shown by loading rather than by a selection callback. It
        // pairs with the onPageEnd in onDestroy.
        AnalyticsManager.getInstance().onPageStart(binding.layoutData.getCurrentTab().title);
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsManager.getInstance().onPageEnd(binding.layoutData.getCurrentTab().title);
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        syncStatusBar()
        // The listener is attached only after the status bar is set.
        binding.layoutData.setTabSelectionListener(this);
    }

    private fun syncStatusBar() {
        // The debug branch calls updateStatusBarColors and the other branch calls
        // restoreStatusBarColors, each with its own decoded label and extra values.
        if (AppInitializer.checkDebugFlag()) {
            val extra = StringDecoder.decode(byteArrayOf(), 244)
            val label = StringCipher.decode(byteArrayOf(), 87)
            AppUtils.updateStatusBarColors(byteArrayOf(-63), 84, label, extra)
        } else {
            val extra = StringCipher.decode(byteArrayOf(), 140)
            val label = StringCipher.decode(byteArrayOf(), 2)
            AppUtils.restoreStatusBarColors(byteArrayOf(), 234, label, extra)
        }
    }
}
