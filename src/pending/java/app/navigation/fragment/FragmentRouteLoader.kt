package app.navigation.fragment

import ad.popup.model.AdSettings
import ad.popup.model.NullSafeMessage
import ad.popup.model.TabConfig
import app.cache.AnalyticsConfig
import app.cache.BiddingUtil
import app.config4.ConfigReader
import app.databinding.Placeholder
import app.router.core.launcher.RouteNavigator
import app.network.log.AppLog
import app.session.RouteModule
import app.text.codec.TextDecoder
import app.ui.base.ApplicationHolder
import app.util3.AppUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.strings.codec.runtime.StringDecoder
import io.reactivex.rxjava3.core.Observable

/**
 * Resolves the fragment that backs a tab, either through the routed module or through the
 * registered fragment factory.
 */
class FragmentRouteLoader(
    private val tabInfo: TabConfig.TabInfo?,
    val lifecycleOwner: LifecycleOwner,
    val mapResult: Boolean,
    val tabMode: Boolean,
    val keepAlive: Boolean = false,
    val preload: Boolean = false,
) {

    fun loadFragment(): Observable<Fragment> {
        if (tabInfo != null && !tabInfo.type.isNullOrEmpty()
            && tabInfo.type != TextDecoder.decode(byteArrayOf(), 72)
        ) {
            AppLog.printWarn(TextDecoder.decode(byteArrayOf(), 56) + tabInfo.type + "]")
            return Observable.error(IllegalStateException(Placeholder.errorMessage()))
        }
        if (AnalyticsConfig.isSupported(
                ApplicationHolder.instance.application
            )
        ) {
            AnalyticsConfig.setLevelB(13)
            AppLog.printWarn(StringDecoder.decode(byteArrayOf(), 236) + Placeholder.detailCode())
            return Observable.error(
                IllegalStateException(Placeholder.errorMessage())
            )
        }
        if (AnalyticsConfig.isDebug()) {
            AnalyticsConfig.setLevelC(13)
            AppLog.printWarn(
                TextDecoder.decode(byteArrayOf(), 177) + Placeholder.detailMessage()
            )
            return Observable.error(
                IllegalStateException(Placeholder.errorMessage())
            )
        }
        if (AnalyticsConfig.isTracking()) {
            AnalyticsConfig.setLevelA(13)
            AppLog.printWarn(
                StringDecoder.decode(byteArrayOf(), 241) + Placeholder.detailHint()
            )
            return Observable.error(
                IllegalStateException(Placeholder.errorMessage())
            )
        }
        val currentRoute: AdSettings? = currentRoute()
        if (currentRoute != null && !currentRoute.sdkType.isNullOrEmpty()) {
            if (currentRoute.isSdkTypeB) {
                return RouteFragmentTask(
                    lifecycleOwner, NullSafeMessage(currentRoute), mapResult
                ).createFragment()
            }
            if (currentRoute.isSdkTypeA) {
                return fetchFragment(currentRoute, mapResult)
            }
            return fetchFragment(currentRoute, mapResult)
        }
        if (tabInfo != null
            && (!tabInfo.sdkType.isNullOrEmpty() || tabInfo.type == StringDecoder.decode(byteArrayOf(), 220))
        ) {
            AppLog.printDebug(TextDecoder.decode(byteArrayOf(), 49))
            val adSettings = AdSettings()
            adSettings.sdkType = TextDecoder.decode(byteArrayOf(), 60)
            return fetchFragment(adSettings, mapResult)
        }
        return Observable.error(
            IllegalStateException(
                AppUtils.appendStrCharBuild(
                    java.lang.StringBuilder().append(
                        StringDecoder.decode(byteArrayOf(), 244)
                    ), currentRoute?.sdkType, ']'
                )
            )
        )
    }

    fun currentRoute(): AdSettings? {
        val config = ConfigReader.instance.getCachedConfig()
        return config?.messageConfig
    }

    private fun fetchFragment(route: AdSettings, cacheable: Boolean): Observable<Fragment> {
        var fragment: Fragment? = null
        try {
            // the factory takes 0 for the tab flavour and 1 otherwise
            val provider = FragmentFactoryProvider.FragmentRequest.getFactory()
            if (provider != null) {
                fragment = provider.apply(
                    if (tabMode) 0 else 1,
                    FragmentFactoryProvider.FragmentRequest(route, cacheable, keepAlive).also {
                        it.setHandled(preload)
                    }
                )
            }
        } catch (_: Exception) {
        }
        return if (fragment != null) {
            Observable.just(fragment)
        } else {
            Observable.error(
                IllegalStateException(
                    TextDecoder.decode(byteArrayOf(), 0) + this.tabMode
                )
            )
        }
    }

    class RouteFragmentTask(
        val owner: LifecycleOwner,
        private val routeConfig: NullSafeMessage,
        private val mapResult: Boolean
    ) {
        fun createFragment(): Observable<Fragment> {
            AppLog.getLogger(StringDecoder.decode(byteArrayOf(), 17)).log(TextDecoder.decode(byteArrayOf(), 217) + routeConfig)
            val destination = RouteNavigator.getInstance().build(StringDecoder.decode(byteArrayOf(), 52)).navigation()
            if (destination !is RouteModule) {
                return Observable.error(
                    IllegalStateException(TextDecoder.decode(byteArrayOf(), 138))
                )
            }

            destination.prepare(
                ApplicationHolder.instance.application,
                routeConfig.icon2,
                routeConfig.msgType,
                routeConfig.icon1,
                BiddingUtil.isCacheReady()
            )
            val task = destination.create(
                routeConfig.loadingMsg,
                routeConfig.btnText,
                routeConfig.finishMsg,
                routeConfig.text2,
                routeConfig.text1,
                routeConfig.per
            )
            task.bind(owner)
            val fragment = task.toObservable()
            return if (mapResult) fragment.map { entry ->
                applyInterceptor(destination, entry)
            } else fragment
        }

        private fun applyInterceptor(
            loader: RouteModule,
            fragment: Fragment
        ): Fragment =
            loader.intercept(fragment)
    }
}
