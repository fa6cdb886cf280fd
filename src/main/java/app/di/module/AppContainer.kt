package app.di.module

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.glide.config.CacheStoreFactory
import app.json.GsonHolder
import app.network.cache.BackgroundThreadHolder
import app.common.AppContextHolder
import app.ui.base.ApplicationHolder
import app.ui.base.BaseAppDelegate
import app.ui.base.ForegroundChecker
import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Holds app-scoped dependencies and creates shared helpers from them.
 */
class AppContainer(
    val appHolder: BaseAppDelegate,
    val registry: ForegroundChecker
) {

    val context: Context
        get() = appHolder.application

    val application: Application
        get() = appHolder.application

    val backgroundThread: HandlerThread
        get() = BackgroundThreadHolder.getHandlerThread()

    fun provideAppHolder(): BaseAppDelegate = appHolder

    fun provideRegistry(): ForegroundChecker = registry

    fun createMainHandler(): Handler = Handler(Looper.getMainLooper())

    // Also publishes the new instance as the shared Gson.
    fun createGson(): Gson = GsonBuilder().create().apply {
        if (GsonHolder.gsonCache !== this) {
            GsonHolder.gsonCache = this
        }
    }

    fun createCacheStore(application: Application): RequestManager = CacheStoreFactory.create(application)

    companion object {
        /** Sets the app component up: its module becomes the app holder that the rest of the app reads. */
        @JvmStatic
        fun init(component: ComponentFactory) {
            ApplicationHolder.setAppHolder(component.appWrapper)
            AppContextHolder.init(component.appWrapper.application)
        }
    }
}
