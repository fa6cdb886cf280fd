package com.mykj.mjqlzs

import android.app.Application
import android.content.Context
import app.crash.CrashReporter
import app.deviceinfo2.DeviceInfoProvider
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
    override fun attachBase(base: Context?) {
        CrashReporter.install()
        super.attachBase(base)
    }

    override fun createSettings(): AppInfo = DeviceInfoProvider()

    override fun createTask(): RequestOptions =
        RequestOptions(interceptor = object : RequestInterceptor {}, classProvider = Callable { MainActivity::class.java })
}
