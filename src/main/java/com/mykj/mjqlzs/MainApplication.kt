package com.mykj.mjqlzs

import android.app.Application
import app.info.AppInfo
import app.request.options.RequestInterceptor
import app.request.options.RequestOptions
import app.startup.router.BaseAppInitializer
import app.ui.base.BaseAppDelegate
import app.ui.base.BaseApplication
import com.app.startup.main.MainActivity
import java.util.concurrent.Callable

/** The app's Application: its start runs through the delegate. */
class MainApplication : BaseApplication() {
    override fun createDelegate(): BaseAppDelegate = MainAppInitializer(this)
}

/** The delegate that starts the app: the device and app info, and the options the requests go out with. */
class MainAppInitializer(application: Application) : BaseAppInitializer(application) {
    override fun createSettings(): AppInfo = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppInfo::class.java)) { _, _, _ -> null } as AppInfo

    override fun createTask(): RequestOptions =
        RequestOptions(interceptor = object : RequestInterceptor {}, classProvider = Callable { MainActivity::class.java })
}
