package app.cache

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.sync.worker.SyncPolicy
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.activity.AppManager
import app.info.AppInfo
import app.network.log.AppLog
import app.prefs.PrefsApi
import app.prefs.PrefsStore

/**
 * The app's start-up state: the channel and app info that the start hands in, and the app's own
 * set-up, run at once or held back until the start has finished.
 */
object AppInitializer {
    private const val PREFS_NAME = "app_initializer"
    private const val KEY_CHANNEL = "channel"

    private var application: Application? = null
    private var appInfo: AppInfo? = null
    private var channel = ""
    private var pendingTask: Runnable? = null

    /** The one instance, for callers that reach it as `AppInitializer.instance`. */
    val instance: AppInitializer
        get() = this

    private val activityState = MutableLiveData<Boolean>()

    /** Gets its first value once the app's set-up has run (at once or held back until [runPendingTask]). */
    val liveActivityState: LiveData<Boolean>
        get() = activityState

    /** The logger of the app's set-up. */
    val logger: AppLog.TaggedLogger
        get() = AppLog.getCurrentLogger()

    @JvmStatic
    val packageName: String
        get() = application?.packageName ?: ""

    @JvmStatic
    fun getAppInfo(): AppInfo? = appInfo

    @JvmStatic
    fun getChannel(): String = channel

    /** The device's brand, as the attribution query and the watermark show it. */
    @JvmStatic
    fun getBrand(): String = Build.BRAND ?: ""

    /** The advertising id that the app info gives, empty before the start hands it in. */
    @JvmStatic
    fun getOaid(): String = appInfo?.oaid ?: ""

    /** Whether the app was built debuggable. */
    @JvmStatic
    fun checkDebugFlag(): Boolean =
        (application?.applicationInfo?.flags ?: 0) and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0

    /** The SIM card's state (TelephonyManager.getSimState()) as text; "" before the start. */
    @JvmStatic
    val simState: String
        get() {
            val manager = application?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return ""
            return manager.simState.toString()
        }

    /** The system's HTTP agent property, "" when it has none. */
    fun fetchSystemProperty(): String = System.getProperty("http.agent") ?: ""

    /** When a sync last succeeded (SyncPolicy), read off the main thread; 0 when none has. */
    @JvmStatic
    val lastSyncTime: Single<Long>
        get() = Single.fromCallable { SyncPolicy.getLastSyncTime() }.subscribeOn(Schedulers.io())

    /** The app's preference store, as the start tasks read their switches from it. */
    @JvmStatic
    fun getPrefs(): PrefsApi = PrefsStore.getInstance()

    /** Whether the start has handed its app info in. */
    fun isInitialized(): Boolean = appInfo != null

    /** The channel that the last start saved. */
    @JvmStatic
    fun getChannelValue(): String =
        application?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)?.getString(KEY_CHANNEL, "") ?: ""

    @JvmStatic
    fun initWithTag(app: Application, info: AppInfo, channel: String) {
        remember(app, info, channel)
        setUp(app)
    }

    /** As [initWithTag], with the app's set-up held back until [runPendingTask]. */
    @JvmStatic
    fun initWithDeferred(app: Application, info: AppInfo, channel: String) {
        remember(app, info, channel)
        pendingTask = Runnable { setUp(app) }
    }

    @JvmStatic
    fun runPendingTask() {
        val task = pendingTask ?: return
        pendingTask = null
        task.run()
    }

    /** Runs the held-back set-up once the main thread has finished the start. */
    @JvmStatic
    fun launchBackgroundWork() {
        Handler(Looper.getMainLooper()).post { runPendingTask() }
    }

    private fun remember(app: Application, info: AppInfo, channel: String) {
        application = app
        appInfo = info
        this.channel = channel
        app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_CHANNEL, channel).apply()
    }

    private fun setUp(app: Application) {
        appInfo?.init(app)
        AppManager.init(true, app)
        activityState.postValue(true)
    }
}
