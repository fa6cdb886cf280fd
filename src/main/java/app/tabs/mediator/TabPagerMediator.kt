package app.tabs.mediator

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Links a TabLayout to a ViewPager2 (material's TabLayoutMediator); [attach] may be called again after the pages change. */
class TabPagerMediator(
    tabLayout: TabLayout,
    viewPager: ViewPager2,
    autoRefresh: Boolean,
    smoothScroll: Boolean,
    strategy: TabLayoutMediator.TabConfigurationStrategy
) {
    private val mediator = TabLayoutMediator(tabLayout, viewPager, autoRefresh, smoothScroll, strategy)
    private var attached = false

    fun attach() {
        if (attached) mediator.detach()
        mediator.attach()
        attached = true
    }

    fun detach() {
        if (attached) mediator.detach()
        attached = false
    }
}
