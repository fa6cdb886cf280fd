/*
 * A ConstraintLayout that inflates a tab strip and a pager, gives each tab a custom TabItemView
 * through TabPagerMediator, and reports tab events, with the matching PageItem, to a
 * TabSelectionListener. Loading starts in setTabSelectionListener. It stores the listener, then
 * reloadTabs reads the visible items from TabRegistry, filters them through TabManager, and passes
 * them to setAdapter, which sets up the pager once, attaches the mediator and updates the adapter.
 * From construction until detach, a TabManager LiveData switches tabs by page type. Every tab
 * callback indexes pagerAdapter's list by tab position, so the tabs and that list must stay in
 * step.
 */
package com.ui.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.codec.StringDecoder as CodecStringDecoder
import app.network.log.AppLog
import app.tabs.adapter.TabPagerAdapter
import app.tabs.mediator.TabPagerMediator
import app.ui.tab.base.PageItem
import app.tabs.view.TabItemView
import app.tabs2.TabManager
import app.tabs2.TabRegistry
import app.ui.binding.impl.TabPagerBinding
import com.google.android.material.tabs.TabLayout
import com.mykj.mjqlzs.R
import com.util.strings.codec.StringDecoder

/**
 * 封装 TabLayout + ViewPager + Adapter
 * 支持加载完成回调
 */
class TabPagerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated views become children of this layout. The binding is
     * declared before init, so it already exists when init reads binding.tabLayout.
     */
    private val binding: TabPagerBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.a5u, this, true)

    /**
     * Assigned only near the end of init, after the mediator's lambda that reads it has been
     * created. Any read before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var pagerAdapter: TabPagerAdapter
    private var layoutMediator: TabPagerMediator? = null
    private var tabSelectionListener: TabSelectionListener? = null
    /**
     * Changed only in onTabSelected. It starts at 0, so getCurrentTab returns the first list entry
     * until a tab is selected.
     */
    private var selectedTabPosition: Int = 0
    /**
     * The same Observer instance is kept because removeObserver in onDetachedFromWindow needs that
     * exact reference.
     */
    private var selectedPagerPosition: Observer<Int>? = null

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return
            selectedTabPosition = tab.position
            // The position is stored before the listener is called, so getCurrentTab already
            // returns this page inside the callback.
            tabSelectionListener?.onTabSelected(selectedTabPosition, pagerAdapter.getList()[selectedTabPosition])
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab ?: return
            val position = tab.position
            // Leaves selectedTabPosition alone; the onTabSelected call that follows updates it.
            val page = pagerAdapter.getList()[position]
            tabSelectionListener?.onTabUnselected(position, page)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab ?: return
            val position = tab.position
            val page = pagerAdapter.getList()[position]
            tabSelectionListener?.onTabReselected(position, page)
        }
    }

    init {
        // Holds the tab text size. getDimension has already turned it into pixels, so no further
        // scaling is applied when it goes to setTextSize.
        val dp: Float
        context.obtainStyledAttributes(
            attrs, intArrayOf(
                android.R.attr.textSize,
                R.attr.ti1,
                R.attr.ovh,
                R.attr.j5m,
                R.attr.ne,
                R.attr.svy,
                R.attr.kto,
                R.attr.u3t,
                R.attr.jml,
                R.attr.c8_,
                R.attr.rxe,
                R.attr.kzg,
                R.attr.thx,
                R.attr.wqx,
                R.attr.fon,
                R.attr.qqg,
                R.attr.z9i,
                R.attr.kqf,
                R.attr.g4o,
                R.attr.x1n,
                R.attr.axv,
                R.attr.qf7,
                R.attr.x4_,
                R.attr.u98,
                R.attr.b3r,
                R.attr.rqe,
                R.attr.cm9
            ), defStyleAttr, 0
        ).apply {
            // Index 0 matches android.R.attr.textSize, the first entry of the array, and falls
            // back to 0f when it is absent. recycle must come after every read from the array.
            dp = getDimension(0, 0f)
            recycle()
        }

        // Registered before the adapter exists. The callbacks only index pagerAdapter once tabs
        // exist.
        binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)

        // The cast throws ClassCastException unless the view was inflated with a FragmentActivity
        // as its context. The adapter and each TabItemView depend on it.
        val activity = context as FragmentActivity

        // 为每个 Tab 生成自定义视图
        layoutMediator = TabPagerMediator(
            binding.tabLayout, binding.viewPager,
            true,
            true
        ) { tab, position ->
            val item = pagerAdapter.getList()[position]
            // Each tab view uses item.titleRes as the normal icon and item.iconRes as the selected
            // one. The selected icon is tinted R.color.l5r and the normal icon R.color.uma, by
            // argument position.
            val view = TabItemView(activity)
            view.setTextColors(R.color.q2q)
            view.setTextSize(dp)
            view.setText(item.title)
            view.setImageResource(
                createTabDrawable(
                    context,
                    item.titleRes,
                    item.iconRes,
                    R.color.l5r,
                    R.color.uma
                )
            )
            // The plain tab text is set as well as the custom view, so the tab still holds the
            // title.
            tab.setText(item.title)
            tab.setCustomView(view)
        }

        // The adapter uses the activity's fragment manager and lifecycle, not those of a fragment.
        pagerAdapter = TabPagerAdapter(activity.supportFragmentManager, activity.lifecycle)

        // 监听 LiveData 切换选中的 Tab
        selectedPagerPosition = Observer<Int> { selectTab(it) }
        // observeForever has no lifecycle owner, so it stays active until it is removed on detach.
        // If the LiveData already holds a value, it is delivered at once, before reloadTabs fills
        // the list. selectTab then finds no match and only logs.
        TabManager.getPositionLiveData().observeForever(selectedPagerPosition!!)
    }


    companion object {
        private val tag = StringDecoder.decode(byteArrayOf(), 141)
    }

    /** 更新 ViewPager */
    private fun setAdapter(items: List<PageItem>?) {
        // When items is null, the message shows "null" as the count.
        AppLog.warnLine(
            CodecStringDecoder.decode(byteArrayOf(), 156),
            "${StringDecoder.decode(byteArrayOf(), 75)}${items?.size}"
        )
        // This setup runs only while the pager has no adapter, so later reloads keep the first
        // offscreenPageLimit. That limit counts all visible items, including ones filtered out
        // later. Swiping is disabled, so pages change only through tabs or selectTab.
        if (binding.viewPager.adapter == null) {
            binding.viewPager.offscreenPageLimit = TabRegistry.instanceLazy.visibleItems.size
            binding.viewPager.isSaveEnabled = false
            binding.viewPager.isUserInputEnabled = false
            binding.viewPager.adapter = pagerAdapter
        }
        // The mediator is attached on every call, after the adapter is set. null items are passed
        // straight to update.
        layoutMediator?.attach()
        pagerAdapter.update(items)
    }

    /** 设置页面切换监听 */
    private fun setOnTabSelectedListener(listener: TabSelectionListener?) {
        this.tabSelectionListener = listener
    }

    /**
     * 获取当前TabItem
     */
    fun getCurrentTab() = pagerAdapter.getList()[selectedTabPosition]

    /**
     * 重新加载页面
     */
    fun reloadTabs() {
        AppLog.warnLine(
            CodecStringDecoder.decode(byteArrayOf(), 116),
            CodecStringDecoder.decode(byteArrayOf(), 97)
        )
        val tabList = TabRegistry.instanceLazy.visibleItems
        // If nothing is visible, the method logs and returns. The adapter keeps its previous pages
        // and onTabsLoaded is not called.
        if (tabList.isEmpty()) {
            AppLog.warnPair(
                StringDecoder.decode(byteArrayOf(), 129),
                CodecStringDecoder.decode(byteArrayOf(), 0)
            )
            return
        }
        // Fragments are attached for the whole visible list. The adapter receives only the items
        // that pass filterEnabled.
        TabManager.attachFragments(tabList)
        val validItems = TabManager.filterEnabled(tabList)
        setAdapter(validItems)
        // Called synchronously, right after the adapter update.
        tabSelectionListener?.onTabsLoaded()
        AppLog.warnLine(
            CodecStringDecoder.decode(byteArrayOf(), 87),
            StringDecoder.decode(byteArrayOf(), 73)
        )
    }

    /**
     * 创建状态选择器
     * @param context 上下文环境
     * @param selectedId 选中时图标资源ID
     * @param normalId 未选中时图标资源ID
     * @param tintSelectedColor 选中时颜色资源ID（可选）
     * @param tintNormalColor 未选中时颜色资源ID（可选）
     */
    fun createTabDrawable(
        context: Context,
        @DrawableRes normalId: Int,
        @DrawableRes selectedId: Int,
        @ColorRes tintSelectedColor: Int? = null,
        @ColorRes tintNormalColor: Int? = null
    ): Drawable {
        // 加载Drawable
        val selectedIcon = ResourcesCompat.getDrawable(context.resources, selectedId, null)
            ?: return StateListDrawable()
        // If either resource fails to load, an empty StateListDrawable is returned. It has no
        // states and no tint.
        val normalIcon = ResourcesCompat.getDrawable(context.resources, normalId, null)
            ?: return StateListDrawable()

        // 确保Drawable可变
        val mutableSelectedIcon = DrawableCompat.wrap(selectedIcon.mutate())
        // mutate keeps the color filter from reaching other drawables built from the same
        // resource. wrap lets DrawableCompat work on older API levels.
        val mutableNormalIcon = DrawableCompat.wrap(normalIcon.mutate())

        // 应用颜色过滤
        tintSelectedColor?.let {
            // SRC_IN keeps the icon's alpha shape and replaces its colors with the given color.
            val color = ContextCompat.getColor(context, it)
            mutableSelectedIcon.setColorFilter(
                color,
                PorterDuff.Mode.SRC_IN
            )
        }

        // StateListDrawable uses the first state set that matches. The pressed, focused and
        // selected entries are therefore added before the empty set, which matches any state.
        tintNormalColor?.let {
            val color = ContextCompat.getColor(context, it)
            mutableNormalIcon.setColorFilter(
                color,
                PorterDuff.Mode.SRC_IN
            )
        }

        // 创建状态选择器
        return StateListDrawable().apply {
            // 按下、获得焦点、选中状态
            listOf(
                android.R.attr.state_pressed,
                android.R.attr.state_focused,
                android.R.attr.state_selected
            ).forEach { attr ->
                addState(intArrayOf(attr), mutableSelectedIcon)
            }

            // 默认状态
            addState(intArrayOf(), mutableNormalIcon)
        }
    }

    /**
     * 切换到指定模块并更新视图
     */
    fun selectTab(targetType: Int) {
        // The first item whose pageType equals targetType gives the tab index. For example, types
        // [3, 7, 9] with target 7 give index 1. When nothing matches, the method logs and returns
        // from selectTab itself, because run is inline.
        binding.tabLayout.selectTab(
            binding.tabLayout.getTabAt(
                pagerAdapter.getList().indexOfFirst { it.pageType == targetType }
                    .takeIf { it != -1 } ?: run {
                    AppLog.warnLine(
                        CodecStringDecoder.decode(byteArrayOf(), 48),
                        StringDecoder.decode(byteArrayOf(), 81)
                    )
                    return
                }), true
        )
    }

    /**
     * 初始化并设置 Tab 监听
     * @param listener 监听回调
     */
    fun setTabSelectionListener(listener: TabSelectionListener? = null) {
        // The listener is stored before reloadTabs, so onTabsLoaded reaches this new listener.
        setOnTabSelectedListener(listener)
        reloadTabs()
    }

    /**
     * 接收页面点击
     */
    interface TabSelectionListener {
        /**
         * It has an empty default body, so implementers may leave it out.
         */
        fun onTabsLoaded() {}
        fun onTabSelected(position: Int, page: PageItem)
        fun onTabUnselected(position: Int, page: PageItem)
        fun onTabReselected(position: Int, page: PageItem)
    }

    /**
     * 解除 Tab 联动与 LiveData 监听
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unlinks the tabs from the pager and removes the observer through the stored reference.
        // The references are then cleared so the LiveData and the listener no longer hold on to
        // this view.
        layoutMediator?.detach()
        selectedPagerPosition?.let { TabManager.getPositionLiveData().removeObserver(it) }
        selectedPagerPosition = null
        tabSelectionListener = null
    }
}
