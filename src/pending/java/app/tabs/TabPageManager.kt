/*
 * Keeps a list of BaseTab objects in step with a TabLayout and with the four tab slots of the
 * cached channel configuration. Tabs are matched against the layout by an Int type, with a tab's
 * position in the list used as its TabLayout position, while configuration entries are matched by
 * a String type key. loadTabFragments fills each cacheable tab's fragment synchronously, and
 * removeUnloadedTabs later drops tabs that are still without one, so loading should come first.
 * State changes reach other components as local broadcasts, and custom tab views that implement
 * ValueListener get enabled state and values directly.
 */
package app.tabs

import ad.popup.model.TabConfig
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cache.AppInitializer
import app.callback3.ValueListener
import app.codec.StringDecoder
import app.config4.ConfigReader
import app.log.Logger2
import app.navigation.fragment.FragmentRouteLoader
import app.navigation.fragment.FragmentRouter
import app.tab.BaseTab
import app.text.builder.DecodedAppender
import app.text.codec.TextDecoder
import app.ui.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.core.Observable

/**
 * Utility class for managing tab-related operations
 */
object TabPageManager {
    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 195)

    /**
     * Finds a tab by its type
     */
    private fun findTabByType(
        tabs: List<BaseTab>,
        type: Int
    ): BaseTab? {
        // Returns the first tab with a matching type, or null when there is none.
        return tabs.find { it.type == type }
    }

    /**
     * Finds the index of a tab by its type
     */
    private fun indexOfType(
        tabs: List<BaseTab>,
        type: Int
    ): Int {
        // Returns -1 when no tab matches, and getTabLayoutTab relies on that value.
        return tabs.indexOfFirst { it.type == type }
    }

    /**
     * Sends a broadcast with tab status information
     */
    fun sendTabBroadcast(
        context: Context,
        tabType: Int,
        status: Boolean
    ) {
        val tag = StringDecoder.decode(byteArrayOf(), 74)
        // The log message is built in order: decoded text with tabType from appendDecoded, then a
        // decoded separator, then status.
        val builder = StringBuilder()
        DecodedAppender.appendDecoded(byteArrayOf(), 202, builder, tabType)
        Logger2.logWarning(
            tag,
            builder.append(TextDecoder.decode(byteArrayOf(), 215)).append(status).toString()
        )

        val intent = Intent(StringDecoder.decode(byteArrayOf(), 171)).apply {
            putExtra(StringDecoder.decode(byteArrayOf(), 15), tabType)
            putExtra(StringDecoder.decode(byteArrayOf(), 108), status)
        }
        // LocalBroadcastManager delivers only inside this process, so receivers must register
        // through it for the same decoded action.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Loads fragments for all cacheable tabs.
     */
    fun loadTabFragments(tabs: List<BaseTab>) {
        Logger2.logWarning(StringDecoder.decode(byteArrayOf(), 202), StringDecoder.decode(byteArrayOf(), 142))

        for (tab in tabs) {
            // Non-cacheable tabs are logged and skipped, so their fragment field is left
            // unchanged.
            if (!tab.isCacheable) {
                Logger2.logWarning(
                    StringDecoder.decode(byteArrayOf(), 237),
                    StringDecoder.decode(byteArrayOf(), 215) + tab.title + StringDecoder.decode(byteArrayOf(), 43)
                )
                continue
            }

            // Tabs that already have a fragment are kept as they are, so calling this again does
            // not rebuild them.
            if (tab.fragment != null) {
                continue
            }

            val fragment = try {
                // createFragment is tried first. Only when it returns null does the code fall back
                // to observeFragments, and blockingFirst then blocks the calling thread until the
                // first emission.
                tab.createFragment() ?: tab.observeFragments()?.blockingFirst()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            // A failed load stores null, and removeUnloadedTabs later filters that tab out.
            tab.fragment = fragment
        }

        Logger2.logWarning(TextDecoder.decode(byteArrayOf(), 68), TextDecoder.decode(byteArrayOf(), 68))
    }

    /**
     * Gets the list of tabs from configuration
     */
    fun getTabs(): List<TabConfig.TabInfo?> {
        // Always returns four entries in slot order. A missing configuration or slot gives a null
        // entry, not a shorter list, so index 0 is always the first slot.
        return arrayListOf<TabConfig.TabInfo?>().apply {
            add(ConfigReader.getCachedConfig()?.channel?.firstTab)
            add(ConfigReader.getCachedConfig()?.channel?.secondTab)
            add(ConfigReader.getCachedConfig()?.channel?.thirdTab)
            add(ConfigReader.getCachedConfig()?.channel?.fourthTab)
        }
    }

    /**
     * Finds a tab of specific type from configuration
     */
    fun findTabOfType(type: String): TabConfig.TabInfo? {
        // Reads the configuration again on each call and returns the first slot whose type equals
        // the key.
        return findTabByKey(getTabs(), type)
    }

    /**
     * Gets the TabLayout.Tab for the given tab type
     */
    fun getTabLayoutTab(
        tabLayout: TabLayout,
        tabs: List<BaseTab>,
        tabType: Int
    ): TabLayout.Tab? {
        // The list index is used as the layout position, so tabs must be in the same order as the
        // layout. For example, types [3, 7, 9] with tabType 7 give index 1, and that calls
        // getTabAt(1).
        val index = indexOfType(tabs, tabType)
        if (index < 0) {
            Logger2.logWarning(StringDecoder.decode(byteArrayOf(), 90), TextDecoder.decode(byteArrayOf(), 73) + tabType)
            return null
        }

        return tabLayout.getTabAt(index)
    }

    /**
     * Passes the enabled state to the tab's custom view, if it supports it
     */
    fun setTabEnabled(
        tabLayout: TabLayout,
        tabs: List<BaseTab>,
        tabType: Int,
        enabled: Boolean
    ) {
        val tab = getTabLayoutTab(
            tabLayout,
            tabs,
            tabType
        )

        // A null tab covers both an unknown type and an index that the layout does not have.
        if (tab == null) {
            Logger2.logWarning(TextDecoder.decode(byteArrayOf(), 161), StringDecoder.decode(byteArrayOf(), 5) + tabType)
            return
        }

        val customView = tab.customView
        // Custom views that don't implement ValueListener are ignored without a log.
        if (customView is ValueListener) {
            (customView as ValueListener).setEnabled(enabled)
        }
    }

    /**
     * Passes a value to the tab's custom view, if it supports it
     */
    fun setTabValue(
        tabLayout: TabLayout,
        tabs: List<BaseTab>,
        tabType: Int,
        value: Int
    ) {
        val tab = getTabLayoutTab(
            tabLayout,
            tabs,
            tabType
        )

        if (tab == null) {
            Logger2.logWarning(TextDecoder.decode(byteArrayOf(), 164), StringDecoder.decode(byteArrayOf(), 249) + tabType)
            return
        }

        val customView = tab.customView
        // The value reaches the view through setIndex.
        if (customView is ValueListener) {
            (customView as ValueListener).setIndex(value)
        }
    }

    /**
     * Sends a broadcast with tab value
     */
    fun sendTabUpdate(
        context: Context,
        tabType: Int,
        value: Int
    ) {
        val tag = TextDecoder.decode(byteArrayOf(), 63)
        val builder = StringBuilder()
        // Works like sendTabBroadcast, but appends the type with appendDecodedNumber and sends an
        // Int extra instead of a Boolean.
        DecodedAppender.appendDecodedNumber(byteArrayOf(), 93, builder, tabType)
        Logger2.logWarning(
            tag,
            builder.append(StringDecoder.decode(byteArrayOf(), 13)).append(value).toString()
        )

        val intent = Intent(TextDecoder.decode(byteArrayOf(), 194)).apply {
            putExtra(TextDecoder.decode(byteArrayOf(), 153), tabType)
            putExtra(StringDecoder.decode(byteArrayOf(), 193), value)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Creates an Observable for tab loading based on tab type
     *
     * @param activity The activity context
     * @param channelInfo The tab configuration
     * @param preserveState Passed on to the route loader
     * @return Observable that emits the created Fragment
     */
    fun createTabObservable(
        activity: FragmentActivity,
        channelInfo: TabConfig.TabInfo,
        preserveState: Boolean = true
    ): Observable<Fragment> {
        // Picks a loader by the configuration's string type. An unknown type gives an error
        // Observable instead of throwing, so failures reach the subscriber's error path.
        return when (channelInfo.type) {
            TextDecoder.decode(byteArrayOf(), 78) -> {
                // When checkDebugFlag returns true, this type emits an error and no route loading
                // is done.
                if (AppInitializer.checkDebugFlag()) {
                    Observable.error(IllegalStateException(TextDecoder.decode(byteArrayOf(), 223)))
                } else {
                    FragmentRouteLoader(
                        channelInfo,
                        activity,
                        preserveState,
                        false
                    ).loadFragment()
                }
            }

            StringDecoder.decode(byteArrayOf(), 64) -> {
                // FragmentRouter needs a BaseActivity, so any other activity gets an error
                // Observable.
                if (activity is BaseActivity) {
                    FragmentRouter(activity, channelInfo).navigate()
                } else {
                    Observable.error(IllegalStateException(TextDecoder.decode(byteArrayOf(), 168)))
                }
            }

            else -> {
                Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 64)))
            }
        }
    }

    /**
     * Keeps only cacheable tabs that already have a fragment
     */
    fun removeUnloadedTabs(tabList: List<BaseTab>): List<BaseTab> {
        // Works on a copy, so the caller's list is not changed, and the remaining tabs keep their
        // order.
        val mutableList = tabList.toMutableList()
        val iterator = mutableList.iterator()

        while (iterator.hasNext()) {
            val tab = iterator.next()
            // A tab stays only if it is cacheable and already has a fragment.
            if (!tab.isCacheable || tab.fragment == null) {
                iterator.remove()
            }
        }

        return mutableList
    }

    /**
     * Find a tab by its type key
     */
    fun findTabByKey(
        tabs: List<TabConfig.TabInfo?>,
        type: String
    ): TabConfig.TabInfo? {
        // Null slots never match because their safe-call type is null and the key is non-null. If
        // several slots match, the first one wins.
        return tabs.find { it?.type == type }
    }
}
