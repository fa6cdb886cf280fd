/*
 * Runs application startup through a chain of lifecycle hooks, each of which times its own step
 * and logs the elapsed milliseconds through AppLog. handleCreate chooses which Application object
 * is exposed and starts WorkManager. runInitTasks works in the main process only: it settles the
 * channel, clears stored preferences when the channel changed, and sets up the router once.
 * onMainProcessInit configures WebView, the app initializer, MMKV, ApiClient and background work,
 * and runLateTasks wires cache, logging and error reporting. The channel field is shared state:
 * runInitTasks fills it and onMainProcessInit reads it, so that hook passes an empty string if it
 * runs first.
 */
package app.startup.router

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.utils.WorkTaskExecutor
import app.activity.tracker.ShellController
import app.binding.RouteTable
import app.binding.entry.CacheEntryType
import app.cache.AccessFrequencyTracker
import app.cache.AppInitializer
import app.cache.CacheMarker
import app.databinding.extensions.launchCoroutine
import app.databinding.http.ApiClient
import app.info.AppInfo
import app.logging.LoggerHolder
import app.messaging.ChannelSender
import app.network.cache.ProcessNameUtils
import app.network.log.AppLog
import app.prefs.Prefs
import app.receiver.FeatureFlags
import app.receiver.InitializerCallbacks
import app.receiver.IntentHandler
import app.request.options.RequestOptions
import app.request.options.RequestSettings
import app.router.core.center.RouteProcessor
import app.router.core.launcher.RouteCore
import app.router.core.launcher.RouteNavigator
import app.strings.builder.StringAppender
import app.strings.codec.TextDecoder
import app.ui.base.BaseAppDelegate
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.mykj.mjqlzs.R
import com.textcodec.runtime.core.StringDecoder
import com.tencent.mmkv.MMKV
import errorlog.report.core.ErrorListener
import errorlog.report.core.ErrorReporter

/**
 * Subclasses provide the settings passed to AppInitializer through createSettings and the request
 * options bound in runIdleTasks and read in runLateTasks through createTask.
 */
abstract class BaseAppInitializer(context: Application) : BaseAppDelegate(context), InitializerCallbacks {

    /**
     * Read by runLateTasks as the tag handed to LoggerHolder, so an override changes that tag.
     */
    open val processName: String = StringDecoder.decode(byteArrayOf(), 123)

    /**
     * Set in runLateTasks from createTask().enabled and then copied into CacheMarker.isForced.
     */
    open var isInitialized: Boolean = false

    /**
     * Both getters are evaluated on every access rather than cached.
     */
    override val factory: IntentHandler get() = IntentHandler.DefaultIntentHandler()
    override val store: FeatureFlags get() = FeatureFlags.getStore()

    override val channelName: String
        get() = AppInitializer.getChannel()

    /**
     * Starts empty and is filled by runInitTasks, first from a string resource and then from a
     * decoded default if the resource is empty too.
     */
    open var channel: String = ""

    abstract fun createSettings(): AppInfo
    abstract fun createTask(): RequestOptions

    /**
     * The timer covers only super.attachBase, so the logged duration excludes the decoding and
     * string building around it.
     */
    override fun attachBase(base: Context?) {
        val tagName = TextDecoder.decode(byteArrayOf(), 22)
        val startTime = System.currentTimeMillis()
        super.attachBase(base)
        val elapsedTime = System.currentTimeMillis() - startTime
        val logTag = TextDecoder.decode(byteArrayOf(), 188)
        val builder = StringBuilder()
        builder.append('[')
        builder.append(tagName)
        StringAppender.appendDecodedLong(byteArrayOf(), 155, builder, elapsedTime)
        AppLog.logPair(logTag, builder.append(StringDecoder.decode(byteArrayOf(), 9)).toString())
    }

    override fun handleCreate() {
        // In the main process, a route lookup may return a proxy; when it does, the proxy is
        // attached and baseApplication is dropped, and otherwise appOverride falls back to
        // baseApplication, the same as in any other process.
        if (!ProcessNameUtils.isOtherProcess(application, ProcessNameUtils.getCurrentProcessName())) {
            val proxy = RouteTable.navigate(TextDecoder.decode(byteArrayOf(), 62)) as CacheEntryType?
            if (proxy != null) { proxy.attach(this); baseApplication = null } else { appOverride = baseApplication }
        } else {
            appOverride = baseApplication
        }
        // WorkManager.initialize throws if WorkManager is already initialized in this process, and
        // that exception is swallowed here so startup continues.
        try { WorkManager.initialize(application, Configuration.Builder().setTaskExecutor(WorkTaskExecutor()).build()) } catch (_: Exception) {}
        val tagName = TextDecoder.decode(byteArrayOf(), 4)
        val startTime = System.currentTimeMillis()
        super.handleCreate()
        val elapsedTime = System.currentTimeMillis() - startTime
        val logTag = TextDecoder.decode(byteArrayOf(), 211)
        val builder = StringBuilder()
        builder.append('[')
        builder.append(tagName)
        StringAppender.appendDecodedElapsed(byteArrayOf(), 60, builder, elapsedTime)
        AppLog.logPair(logTag, builder.append(StringDecoder.decode(byteArrayOf(), 195)).toString())
    }

    override fun runInitTasks() {
        // Secondary processes skip channel handling and router setup entirely.
        if (ProcessNameUtils.isOtherProcess(application, ProcessNameUtils.getCurrentProcessName())) return

        if (channel.isNullOrEmpty()) { channel = application.getString(R.string.glg) }
        if (channel.isNullOrEmpty()) { channel = StringDecoder.decode(byteArrayOf(), 41) }

        val tagName = TextDecoder.decode(byteArrayOf(), 109)
        val startTime = System.currentTimeMillis()
        // The stored channel is compared with the resolved one, so a first run with nothing stored
        // also counts as a change whenever the stored value differs.
        val old = AppInitializer.getChannelValue()
        // Stored preferences are reset when the channel changed
        if (old != channel) {
            val changeBuilder = StringBuilder()
            StringAppender.appendDecodedString(byteArrayOf(), 93, changeBuilder, old)
            AppLog.printVerbose(changeBuilder.append(StringDecoder.decode(byteArrayOf(), 162)).append(channel).toString())
            // SharedPreferences applies clear() before the queued puts no matter where it appears
            // in the chain, so the empty string and the zero survive while every other key in that
            // file is removed.
            application.getSharedPreferences(StringDecoder.decode(byteArrayOf(), 117), Context.MODE_PRIVATE)
                .edit().putString(StringDecoder.decode(byteArrayOf(), 226), "")
                .putInt(TextDecoder.decode(byteArrayOf(), 139), 0).clear().apply()
        }
        val elapsedTime = System.currentTimeMillis() - startTime
        val logTag = TextDecoder.decode(byteArrayOf(), 52)
        val builder = StringBuilder()
        builder.append('[')
        builder.append(tagName)
        StringAppender.appendDecodedElapsed(byteArrayOf(), 181, builder, elapsedTime)
        AppLog.logPair(logTag, builder.append(TextDecoder.decode(byteArrayOf(), 6)).toString())

        val routerTag = StringDecoder.decode(byteArrayOf(), 30)
        val routerStartTime = System.currentTimeMillis()
        val applications = application
        // One-time router setup
        if (!RouteNavigator.initialized) {
            RouteNavigator.logger = RouteCore.logger
            RouteNavigator.logger.info("ARouter::", "ARouter init start.")
            // Application, processor, init flag and main-thread handler are assigned together
            // while holding the RouteCore class lock.
            synchronized(RouteCore::class.java) {
                RouteCore.application = applications
                RouteProcessor.init(applications, RouteCore.processName)
                RouteCore.logger.info("ARouter::", "ARouter init success!")
                RouteCore.initFlag = true
                RouteCore.handler = Handler(Looper.getMainLooper())
            }
            RouteNavigator.initialized = true
            if (RouteNavigator.initialized) {
                // The interceptor is fetched only after the initialized flag is set, because
                // navigation goes through the instance that this flag marks as ready.
                RouteCore.interceptor =
                    RouteNavigator.getInstance().build("/arouter/service/interceptor").navigation() as InterceptorService
            }
            RouteCore.logger.info("ARouter::", "ARouter init over.")
        }
        val routerElapsedTime = System.currentTimeMillis() - routerStartTime
        val routerLogTag = StringDecoder.decode(byteArrayOf(), 187)
        val routerBuilder = StringBuilder()
        routerBuilder.append('[')
        routerBuilder.append(routerTag)
        StringAppender.appendDecodedLong(byteArrayOf(), 232, routerBuilder, routerElapsedTime)
        AppLog.logPair(routerLogTag, routerBuilder.append(StringDecoder.decode(byteArrayOf(), 201)).toString())
    }

    override fun runIdleTasks() {
        // The options from createTask are bound as the RequestSettings provider.
        createTask().let { RequestSettings.get().bindProvider(it) }
    }

    override fun onMainProcessInit(installTime: String, isBackground: Boolean) {
        // WebView.setDataDirectorySuffix exists from API 28 and must run before the process first
        // uses a WebView, which is why it comes first in this hook; no suffix is set when
        // installTime equals the package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (AppInitializer.packageName != installTime) {
                WebView.setDataDirectorySuffix(installTime)
            }
        }
        // For a background start only the WebView step above runs.
        if (isBackground) return

        val tagName = TextDecoder.decode(byteArrayOf(), 254)
        val startTime = System.currentTimeMillis()
        // Deferred initialization is used only when the stored record is both multiple and
        // expired; any other combination takes initWithTag, and both paths receive a fresh
        // createSettings() result.
        if (AccessFrequencyTracker.INSTANCE.readRecord().let { it.isMultiple && it.isExpired }) AppInitializer.initWithDeferred(
            application,
            createSettings(),
            channel
        )
        else AppInitializer.initWithTag(
            application,
            createSettings(),
            channel
        )
        val elapsedTime = System.currentTimeMillis() - startTime
        val logTag = StringDecoder.decode(byteArrayOf(), 217)
        val builder = StringBuilder()
        builder.append('[')
        builder.append(tagName)
        StringAppender.appendDecodedLong(byteArrayOf(), 205, builder, elapsedTime)
        AppLog.logPair(logTag, builder.append(TextDecoder.decode(byteArrayOf(), 29)).toString())

        // MMKV is initialized only when it has no root directory yet, so a second call leaves an
        // existing setup alone.
        if (MMKV.getRootDir().isNullOrEmpty()) {
            MMKV.initialize(application)
            AppLog.printVerbose(TextDecoder.decode(byteArrayOf(), 58))
        } else {
            AppLog.printVerbose(StringDecoder.decode(byteArrayOf(), 21))
        }

        ApiClient.init(application)
        // ApiClient's debug logging follows the cache-ready flag at this point, so a later change
        // to CacheMarker is not reflected here.
        ApiClient.debugLogging = CacheMarker.isCacheReady

        if (!isBackground) {
            // A saved time below 1000 ms counts as unset: 0 is replaced with the current time,
            // while 1000 or any real timestamp is kept.
            if (ModuleLoader.workName.store.getSavedTime() < 1000L) {
                ModuleLoader.workName.store.setSavedTime(System.currentTimeMillis())
            }

            RouteTable.navigate<Any?>(StringDecoder.decode(byteArrayOf(), 207))

            val workTag = StringDecoder.decode(byteArrayOf(), 205)
            val workStartTime = System.currentTimeMillis()
            AppInitializer.launchBackgroundWork()
            val workElapsedTime = System.currentTimeMillis() - workStartTime
            val workLogTag = TextDecoder.decode(byteArrayOf(), 5)
            val workBuilder = StringBuilder()
            workBuilder.append('[')
            workBuilder.append(workTag)
            StringAppender.appendDecodedLong(byteArrayOf(), 183, workBuilder, workElapsedTime)
            AppLog.logPair(workLogTag, workBuilder.append(TextDecoder.decode(byteArrayOf(), 90)).toString())
        }
        // Activity registration and the coroutine below run only for foreground starts, because of
        // the early return above.
        app.startup.router.ActivityTracker.instance.register(application)
        launchCoroutine {
            // The message is sent only while this boolean reads false; true is then written, so
            // later launches skip the send as long as that flag stays set.
            if (!Prefs.getBoolean(StringDecoder.decode(byteArrayOf(), 75), false)) {
                ChannelSender.sharedHolder.send(StringDecoder.decode(byteArrayOf(), 133))
                Prefs.putBoolean(TextDecoder.decode(byteArrayOf(), 165), true)
            }
        }
    }

    override fun runLateTasks() {
        super.runLateTasks()
        // createTask() is called again here, separately from runIdleTasks, and only its enabled
        // flag is kept.
        isInitialized = createTask().enabled

        CacheMarker.apply {
            // The lambda supplies the application on demand instead of storing a Context in
            // CacheMarker.
            contextProvider = { application }
            isForced = isInitialized
        }
        ShellController.instance.setCacheReady(CacheMarker.isCacheReady)
        LoggerHolder.getInstance().setTag(processName)
        AppLog.ensureLogger(StringDecoder.decode(byteArrayOf(), 105))
        // Routes every reported error to AppLog, with a decoded default message when msg is null,
        // and then logs the throwable.
        ErrorReporter.listener = object : ErrorListener {
            override fun e(msg: String?, error: Exception?) {
                AppLog.printDebug(msg ?: TextDecoder.decode(byteArrayOf(), 47))
                AppLog.printThrowable(error, StringDecoder.decode(byteArrayOf(), 23))
            }
        }
    }

    companion object {
        @JvmField
        val sdkTag: String = StringDecoder.decode(byteArrayOf(), 80)
    }
}
