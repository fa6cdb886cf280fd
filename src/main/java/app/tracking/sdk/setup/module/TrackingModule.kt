/*
 * Registers six components with WidgetRegistry in a fixed order when initIfEnabled runs with debug
 * set. Nothing is registered otherwise. The remaining Initializer callbacks are empty.
 */
package app.tracking.sdk.setup.module

import app.binding.feature.WidgetRegistry
import app.init.spi.Initializer
import android.app.Application
import android.content.Context
import com.cytezo.TipConfig
import com.ads.SplashConfig
import com.base.ui.PluginInfo
import com.quararo.profile.ProfileIcon
import com.components.core.CoreComponent
import com.components.extra.ExtraComponent

/**
 * 启用时依次向组件注册表注册各组件
 */
class TrackingModule : Initializer {
    /**
     * A fixed priority of 1, unlike MmkvInitializer, which uses InitPriority.HIGH.
     */
    override fun getPriority(): Int = 1

    override fun initIfEnabled(application: Application, debug: Boolean) {
        if (!debug) return

        // Each register call's result receives the next call, so registration follows the listed
        // order from PluginInfo to ExtraComponent.
        WidgetRegistry
            .register(PluginInfo())
            .register(ProfileIcon())
            .register(CoreComponent())
            .register(TipConfig())
            .register(SplashConfig())
            .register(ExtraComponent())
    }

    override fun onTerminate(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun initWithContext(application: Application, context: Context, debug: Boolean) {
    }
}
