package com.mykj.mjqlzs

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.AppInitializer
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
    override fun createSettings(): AppInfo = PackageAppInfo(application)

    override fun createTask(): RequestOptions =
        RequestOptions(interceptor = object : RequestInterceptor {}, classProvider = Callable { MainActivity::class.java })
}

/**
 * The app info that the start hands on while the app's full one (app.deviceinfo2.DeviceInfoProvider)
 * waits out of the build: what the package says about the app, and a user who has not signed in.
 */
class PackageAppInfo(private val application: Application) : AppInfo {
    private val loginState = MutableLiveData(false)
    private val userState = MutableLiveData(false)
    private var userToken = ""
    private var vipLevel = 0

    override fun getAppId(): String = application.packageName
    override fun getAppName(): String = application.applicationInfo.loadLabel(application.packageManager).toString()
    override fun getAppVersion(): String =
        application.packageManager.getPackageInfo(application.packageName, 0).versionName ?: ""
    override fun getPackageName(): String = application.packageName
    override fun getDeviceId(): String = ""
    override fun getOaid(): String = ""
    override fun getSdkName(): String = ""
    override fun getSdkVersion(): String = ""
    override fun getChannel(): String = AppInitializer.getChannel()
    override fun getUserToken(): String = userToken
    override fun setUserToken(token: String) { userToken = token }
    override fun getUserId(): String = ""
    override fun getLoginType(): Int = 0
    override fun getLoginState(): LiveData<Boolean> = loginState
    override fun getNickname(): String = ""
    override fun getAvatarUrl(): String = ""
    override fun getVipLevel(): Int = vipLevel
    override fun setVipLevel(level: Int) { vipLevel = level }
    override fun getUserState(): MutableLiveData<Boolean> = userState
    override fun init(context: Context) {}
    override fun onActivityCreated(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun login() {}
    override fun logout() { userToken = "" }
    override fun encrypt(value: String): String = value
    override fun decrypt(value: String): String = value
    override fun getSessionToken(): String = userToken
}
