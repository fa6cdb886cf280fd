package app.router.core.launcher

import com.alibaba.android.arouter.facade.template.ILogger
import com.alibaba.android.arouter.launcher.ARouter

/** The app's entry to its routes: ARouter once the start has set it going. */
object RouteNavigator {
    @Volatile
    @JvmField
    var initialized = false

    @JvmField
    var logger: ILogger = RouteCore.logger

    @JvmStatic
    fun getInstance(): ARouter = ARouter.getInstance()
}
