package app.bootstrap

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ads.RemoteConfig
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The app's bootstrap: started once, when the app info's init or the app's start ([initialize]) hands
 * it the context; its live data turns true then, and stays false until it has started.
 */
class AppBootstrap private constructor() {
    private val started = AtomicBoolean(false)
    private val startedData = MutableLiveData(false)

    /** Starts the bootstrap unless it has started already. */
    fun startIfAllowed(context: Context) {
        if (!started.compareAndSet(false, true)) return
        startedData.value = true
    }

    /** The context the app attached with, which [initialize] starts the bootstrap from. */
    private var attachedContext: Context? = null

    /** Keeps the context [application] attaches with, for [initialize]. */
    fun attach(application: Application, context: Context) {
        attachedContext = context
    }

    /** Starts the bootstrap from the attached context, else from [application] itself. */
    fun initialize(application: Application) = startIfAllowed(attachedContext ?: application)

    fun getLiveData(): LiveData<Boolean> = startedData

    /** The remote config's value for [key], as the app info's decrypt reads it; empty until one is fetched. */
    fun encryptString(key: String): String = RemoteConfig.fetchValue(key)

    companion object {
        private val instance by lazy { AppBootstrap() }

        @JvmStatic
        fun getInstanceLazy(): AppBootstrap = instance
    }
}
