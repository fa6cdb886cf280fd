package app.bootstrap

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The app's bootstrap: started once, when the app info's init hands it the context; its live data
 * turns true then, and stays false until it has started.
 */
class AppBootstrap private constructor() {
    private val started = AtomicBoolean(false)
    private val startedData = MutableLiveData(false)

    /** Starts the bootstrap unless it has started already. */
    fun startIfAllowed(context: Context) {
        if (!started.compareAndSet(false, true)) return
        startedData.postValue(true)
    }

    fun getLiveData(): LiveData<Boolean> = startedData

    companion object {
        private val instance by lazy { AppBootstrap() }

        @JvmStatic
        fun getInstanceLazy(): AppBootstrap = instance
    }
}
