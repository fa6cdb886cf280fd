/*
 * Keeps one process-wide SDK state: it runs a one-time setup, holds the current AppInfo provider
 * whose values the getters return, and tracks activity lifecycle counts. init runs a fixed
 * sequence under a lock: it stores and registers AppInfo, registers network and lifecycle
 * callbacks, schedules workers, records the first-install time and product id, posts true to
 * initLiveData, and starts routed services. lazyInit only stores AppInfo and registers the
 * tracker, and keeps a Runnable that runPendingInit later runs to do the full init. One lazily
 * created ActivityTracker is shared by registerLifecycle, lifecycleTracker and
 * dispatchToCurrentActivity.
 */
package app.core.sdk.cache

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.NetworkType
import app.ui.base.ApplicationHolder
import app.keyvalue.store.KeyValueStore
import app.keyvalue.store.KvEntry
import app.keyvalue.store.KvStore
import app.network.log.AppLog
import app.network.cache.NetworkChangeReceiver
import app.network.cache.MetaDataUtils
import app.network.cache.PackageHelper
import app.cache.AppInitializer
import app.ui.base.BaseActivity
import app.account.repository.AccountRepository
import app.core.sdk.cache.binder.AppInfoBinder
import app.device.info.ConfigHolder
import app.config4.ConfigValues
import app.device.impl.DeviceIdProvider
import app.core.sdk.cache.event.EventReporter
import app.reflect.Reflector
import app.refresh.schedule.RefreshScheduler
import app.core.sdk.cache.refresh.worker.RefreshWorker
import app.core.sdk.cache.refresh.worker.RunCounter
import app.core.sdk.cache.refresh.worker.SyncWorker
import app.core.sdk.cache.report.ReportListener
import app.session.state.SessionStateHolder
import app.core.sdk.cache.stats.ActivityStats
import app.core.sdk.cache.stats.StatsTracker
import app.gate.timer.TimerGate
import app.info.AppInfo
import app.info.ServiceHolder
import app.core.sdk.meta.FlagHelper
import app.binding.RouteTable
import app.core.sdk.route.broadcast.BroadcastHub
import app.core.sdk.route.dispatch.RouteDispatcher
import app.core.sdk.route.watch.WatchService
import app.platform.core.process.state.manager.ProcessStateManager
import app.platform.core.process.state.model.ProcessInfo
import app.activity.tracker.ProcessState
import app.platform.core.status.StatusCenter
import app.init.task.WorkScheduler
import app.strings.builder.core.StringAppender
import app.strings.codec.core.impl.StringDecoder
import com.alvotec.text.cipher.CharCipher
import com.qq.e.base.IInApp
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object AdLoader {
    private var listener: InitListener? = null

    /**
     * Volatile so that isInitialized() on any thread sees the write made inside the lock. It is
     * set to true before any setup step runs, so a step that throws still leaves it true and init
     * never runs the sequence again.
     */
    @Volatile
    private var initialized: Boolean = false

    /**
     * Set by lazyInit and cleared at the start of every init call. Because the deferred Runnable
     * itself calls init, a second runPendingInit finds null and takes the wtf branch instead of
     * running again.
     */
    private var pendingTask: Runnable? = null

    /**
     * Until init or lazyInit replaces it, every getter below reads from this default
     * DeviceIdProvider.
     */
    private var appInfo: AppInfo = DeviceIdProvider()

    @JvmStatic
    fun getAppInfo(): AppInfo {
        return appInfo
    }

    private val timerGateLazy by lazy { TimerGate }
    private val timerGate: TimerGate
        get() = timerGateLazy

    fun getUserAgent(): String {
        return AppInitializer.fetchSystemProperty()
    }

    private val activityTrackerLazy by lazy { ActivityTracker() }
    private val activityTracker: ActivityTracker
        get() = activityTrackerLazy

    fun lifecycleTracker(): ActivityStateTracker {
        return tracker()
    }

    private var reporter: AdReporter = AdReporter()

    /**
     * Starts false. init posts true from inside the lock; postValue delivers it to observers later
     * on the main thread, not at once.
     */
    private val initLiveData = MutableLiveData(false)

    fun getAppName(): String {
        return appNameLazy
    }

    /**
     * Same as [init] with an empty product id.
     *
     * @param context the Context
     * @param appInfo the AppInfo
     */
    @JvmStatic
    fun start(context: Context, appInfo: AppInfo) {
        init(context, appInfo, "")
    }

    @JvmField
    val PREFIX: String = StringDecoder.decode(byteArrayOf(), 105)

    fun initState(): MutableLiveData<Boolean> {
        return initLiveData
    }

    // Runs only once; later calls are ignored.
    @JvmStatic
    fun init(context: Context, appInfo: AppInfo, productId: String) {
        // A null application context throws here. The cast on the next line throws
        // ClassCastException if the context is not an Application.
        val applicationContext =
            context.applicationContext ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 201))
        val application = applicationContext as Application
        pendingTask = null
        synchronized(this) {
            // The check and the set happen under the same lock, so concurrent callers run the
            // sequence only once; later callers fall through and do nothing.
            if (!initialized) {
                initialized = true
                this.appInfo = appInfo

                // EventReporter is prepared before the provider is initialized and is only told
                // the AppInfo is ready after it has been registered with ServiceHolder and
                // ConfigHolder.
                EventReporter.prepare()

                this.appInfo.init(application)
                ServiceHolder.setProvider(this.appInfo)
                bindAppInfo()

                EventReporter.onAppInfoReady()
                NetworkChangeReceiver.register(context)

                logger().debugLine(StringDecoder.decode(byteArrayOf(), 88) + queryPackageManagerString())

                // Runs only if setInitListener was called before init; a listener set later is
                // never invoked.
                listener?.init()

                SessionStateHolder.start()
                scheduleBackgroundWork()

                registerLifecycle(application)

                checkInstall(context, productId)

                // true is posted before AppInfoBinder, StatsTracker and the routed services start,
                // so an observer can see true while those steps are still running.
                initLiveData.postValue(true)

                AppInfoBinder.onInitialized()
                StatsTracker.start()
                startRoutedServices()

                SyncPolicy.enforce()

                return
            }
        }

    }

    private fun productIdKey(): String {
        return KeyValueStore.buildKey(
            StringDecoder.decode(byteArrayOf(), 2),
            StringDecoder.decode(byteArrayOf(), 119),
            StringDecoder.decode(byteArrayOf(), 74)
        )
    }

    private fun firstInstallTimeKey(): String {
        return KeyValueStore.buildKey(
            StringDecoder.decode(byteArrayOf(), 15),
            StringDecoder.decode(byteArrayOf(), 117),
            CharCipher.decode(byteArrayOf(), 142)
        )
    }

    /**
     * The config flag defaults to false, so when it is absent no action is logged.
     */
    fun logAction(action: String) {
        if (ConfigValues.getBoolean(
                StringDecoder.decode(byteArrayOf(), 32),
                false
            )
        ) {
            ActionLogger.log(action)
        }
    }

    // -1 until computed, then 1 or 0.
    private fun channelSuffixState(): Int {
        // The result is cached in i from the channel at the first call. For example, a channel
        // that ends with the suffix in any letter case gives 1, and every later call returns 1
        // even if appInfo is replaced afterwards.
        if (i == -1) {
            i = if (getChannel().endsWith(
                    StringDecoder.decode(byteArrayOf(), 153),
                    ignoreCase = true
                )
            ) 1 else 0
        }
        return i
    }

    private var i: Int = -1


    @JvmStatic
    fun lazyInit(context: Context, appInfo: AppInfo, productId: String) {
        // Unlike init, this leaves initialized false. It registers the lifecycle tracker at once
        // so activities are counted before the full init; the later init registers it again, which
        // is harmless because registerLifecycle unregisters first.
        val applicationContext =
            context.applicationContext ?: throw NullPointerException(CharCipher.decode(byteArrayOf(), 234))
        val application = applicationContext as Application

        logger().debugLine(CharCipher.decode(byteArrayOf(), 9))

        synchronized(this) {
            this.appInfo = appInfo
            ServiceHolder.setProvider(this.appInfo)
            registerLifecycle(application)

            // Runs once runPendingInit() is called
            pendingTask = Runnable {
                runDeferredInit(application, appInfo, productId)
            }
        }
    }

    private fun runDeferredInit(application: Application, appInfo: AppInfo, productId: String) {
        init(application, appInfo, productId)
    }

    @JvmStatic
    fun runPendingInit() {
        // The pending Runnable runs on the calling thread, so the whole init sequence, including
        // its lock, runs there too.
        pendingTask?.let {
            logger().debugLine(CharCipher.decode(byteArrayOf(), 43))
            it.run()
        } ?: run {
            logger().wtfLine(CharCipher.decode(byteArrayOf(), 96))
        }
    }

    fun getChannel(): String {
        return appInfo.getChannel()
    }

    fun getPackageName(): String {
        return appInfo.getPackageName()
    }

    fun setInitListener(listener: InitListener) {
        this.listener = listener
    }

    fun getOaid(): String {
        return appInfo.getOaid()
    }

    fun getUserId(): String {
        return appInfo.getUserId()
    }

    /**
     * Computed once from the AppInfo current at first access; replacing appInfo afterwards does
     * not change the returned name. appVersionLazy behaves the same way.
     */
    private val appNameLazy by lazy { getAppInfo().getAppName() }

    fun getAppVersion(): String {
        return appVersionLazy
    }

    fun getAppId(): String {
        return appInfo.getAppId()
    }

    fun getDeviceId(): String {
        return appInfo.getDeviceId()
    }

    fun getToken(): String {
        return appInfo.getUserToken()
    }


    fun isInitialized(): Boolean {
        return initialized
    }

    fun getProperty(key: String): String {
        return MetaDataUtils.getMetaData(ApplicationHolder.get(), key)
    }

    fun getPrimaryProperty(): String {
        return getProperty(StringDecoder.decode(byteArrayOf(), 235))
    }

    fun getSecondaryProperty(): String {
        return getProperty(CharCipher.decode(byteArrayOf(), 187))
    }

    fun getVersionCode(): Int {
        // The version code is read as a Long and narrowed with toInt(), so values above
        // Int.MAX_VALUE wrap.
        return PackageHelper.getOwnVersionCode(ApplicationHolder.get()).toInt()
    }

    fun getSdkVersion(): Int {
        // A non-numeric SDK version string gives 0.
        return appInfo.getSdkVersion().toIntOrNull() ?: 0
    }

    fun getBaseUrl(): String {
        return appInfo.getBaseUrl()
    }

    fun getFlavor(): String {
        return appInfo.getFlavor()
    }

    fun currentAppInfo(): AppInfo {
        return appInfo
    }

    fun getSavedProductId(): String? {
        return KvStore.getString(productIdKey())
    }

    fun getFirstInstallTime(): Single<Long> {
        val key = firstInstallTimeKey()
        // Missing values read here as 0, while checkInstall reads the same key with a default of
        // -1; both fall in the "new install" range of checkFirstInstall.
        return KeyValueStore.getRxStore().getLongAsync(key, 0L)
    }

    fun getSavedFirstInstallTime(): Long {
        val key = firstInstallTimeKey()
        return KvStore.getLong(key, 0L)
    }

    fun getProcessState(): ProcessState {
        return ProcessStateManager.getInstance().processState()
    }

    fun getProcessInfo(): ProcessInfo {
        return ProcessStateManager.getInstance().processInfo()
    }

    // A stored value above 1000 means the first install time is already known.
    private fun checkFirstInstall(phone: String, firstInstalTime: Long): CompletableSource {
        // For example, an absent key read as -1 goes to the new-install path, and a stored value
        // such as 1700000000000 logs and completes without writing.
        if (firstInstalTime > 1000L) {
            val log = logger()
            val builder = StringBuilder()
            StringAppender.prependDecoded(byteArrayOf(), 73, builder, phone)
            log.infoLine(builder.append(CharCipher.decode(byteArrayOf(), 213)).append(firstInstalTime).toString())
            return Completable.complete()
        }

        // New install
        val currentTime = System.currentTimeMillis()
        val log = logger()
        val builder = StringBuilder()
        StringAppender.appendDecoded(byteArrayOf(), 156, builder, phone)
        log.debugLine(builder.append(StringDecoder.decode(byteArrayOf(), 116)).append(currentTime).toString())

        EventReporter.onNewInstall()

        // The current time is written through KvStore synchronously and then through the Rx store;
        // the returned Completable finishes only after the Rx write, and onFirstInstallSaved then
        // completes immediately.
        KvStore.putLong(
            phone,
            currentTime
        )
        return KeyValueStore.getRxStore().putLongAsync(
            phone,
            currentTime
        ).flatMapCompletable { onFirstInstallSaved(it) }
    }

    private fun onFirstInstallSaved(entry: KvEntry): CompletableSource {
        return Completable.complete()
    }

    fun isChannelMatched(): Boolean {
        return channelSuffixState() == 1
    }


    /**
     * Reflectively calls a PackageManager method with this app's package name. A non-String result
     * is replaced by one decoded fallback, and any exception by another, so this never throws.
     */
    fun queryPackageManagerString(): String {
        var packageValue = ""
        try {
            val value = Reflector.forObject(
                ApplicationHolder.get().packageManager
            ).call(
                CharCipher.decode(byteArrayOf(), 17),
                arrayOf<Any?>(
                    getPackageName()
                )
            ).getTarget()
            packageValue = value as? String ?: CharCipher.decode(byteArrayOf(), 71)
        } catch (e: Exception) {
            packageValue = StringDecoder.decode(byteArrayOf(), 107)
        }

        return packageValue
    }

    /**
     * Calls a method by name on a class looked up by name, passing the application Context. It
     * returns an empty string when the result is not a String or the call throws, and it logs the
     * outcome either way.
     */
    fun queryReflectedString(): String {
        var value = ""
        try {
            val result = Reflector.forClassName(CharCipher.decode(byteArrayOf(), 73))
                .call(
                    CharCipher.decode(byteArrayOf(), 111),
                    arrayOf<Class<*>>(Context::class.java),
                    arrayOf<Any?>(ApplicationHolder.get())
                )
                .getTarget()
            val text = result as? String
            if (text != null) {
                value = text
            }
        } catch (e: Exception) {
            AppLog.printLine(CharCipher.decode(byteArrayOf(), 68) + e.message)
        }
        AppLog.printLine(CharCipher.decode(byteArrayOf(), 188) + value)
        return value
    }

    fun preload() {
    }


    private val appVersionLazy by lazy { getAppInfo().getAppVersion() }

    fun refreshInBackground() {
        // Two child coroutines run in parallel on the IO dispatcher and the parent waits for both;
        // nothing follows the joins. The run counter is incremented only while the sync policy is
        // enabled.
        GlobalScope.launch {
            val accountJob = launch {
                withContext(Dispatchers.IO) {
                    AccountRepository.instance.refreshAll(true)
                }
            }
            val counterJob = launch {
                withContext(Dispatchers.IO) {
                    if (SyncPolicy.config().isEnabled()) {
                        RunCounter.setRuns(RunCounter.getRuns() + 1)
                    }
                }
            }
            accountJob.join()
            counterJob.join()
        }
    }

    // Starts the services registered in the route table, if present.
    private fun startRoutedServices() {
        val routes = RouteTable
        // Each route is looked up by name. A missing route yields null and is skipped, but a route
        // of a different type makes the `as` cast throw ClassCastException.
        val dispatcher = routes.getRoute<Any?>(CharCipher.decode(byteArrayOf(), 184)) as RouteDispatcher?
        dispatcher?.start()

        val broadcastHub = routes.getRoute<Any?>(CharCipher.decode(byteArrayOf(), 242)) as BroadcastHub?
        broadcastHub?.start()

        val watchService = routes.getRoute<Any?>(StringDecoder.decode(byteArrayOf(), 95)) as WatchService?
        watchService?.bind()
    }


    /**
     * Called once from init. RefreshWorker is enqueued with 60000 ms and SyncWorker with 30000 ms;
     * only SyncWorker requires a connected network.
     */
    private fun scheduleBackgroundWork() {
        RefreshScheduler.checkProcess()

        GlobalScope.launch { AccountRepository.instance.refreshAll() }
        val scheduler = WorkScheduler
        val unit = TimeUnit.SECONDS
        scheduler.enqueueWork(RefreshWorker::class.java, unit.toMillis(60L))
        scheduler.enqueueWork(SyncWorker::class.java, unit.toMillis(30L)) {
            setRequiredNetworkType(NetworkType.CONNECTED)
        }

        EventReporter.start()
    }

    private fun bindAppInfo() {
        ConfigHolder.getSharedInstance().setInstance(appInfo)
    }

    private fun checkInstall(context: Context, productId: String) {
        val phoneKey = firstInstallTimeKey()
        // The first-install check is subscribed to and not kept, so it runs asynchronously and
        // init does not wait for it.
        val instalTime = KeyValueStore.getRxStore()
            .getLongAsync(phoneKey, -1L)
            .flatMapCompletable { firstInstalTime ->
                checkFirstInstall(phoneKey, firstInstalTime)
            }

        instalTime.subscribeBy(
            onComplete = {
            },
        )

        // Store the product id when it changed
        val pidKey = productIdKey()
        val oldPid = KvStore.getString(pidKey)

        // The id is written only when it differs from the stored one. start() passes an empty id,
        // which overwrites a previously saved non-empty id with an empty string.
        if (oldPid != productId) {
            KvStore.putString(
                pidKey,
                productId
            )
        }
    }

    // Unregisters first so the tracker is never registered twice.
    fun registerLifecycle(application: Application) {
        application.unregisterActivityLifecycleCallbacks(tracker())
        application.registerActivityLifecycleCallbacks(tracker())
    }

    fun getReadyState(): LiveData<Boolean> {
        return appInfo.getLoginState()
    }

    /**
     * A LiveData value that has not been set yet counts as not ready.
     */
    fun isReady(): Boolean {
        val value = getReadyState().value
        return value ?: false
    }

    fun isSessionEnabled(): Boolean {
        val prefix = CharCipher.decode(byteArrayOf(), 168)
        val holder = SessionStateHolder
        AppLog.printLine(prefix + holder.enabledState().value.toString())
        // A null enabled state counts as disabled; the raw value and the result are logged
        // separately.
        val enabled = holder.enabledState().value == true
        AppLog.printLine(StringDecoder.decode(byteArrayOf(), 230) + enabled)
        return enabled
    }

    fun dispatchToCurrentActivity(flag: Boolean) {
        // The current activity is the last one resumed; it is not cleared on pause. If it has
        // already been collected, nothing is dispatched.
        val activity = tracker().getCurrentActivity()
        if (activity != null) {
            reporter.dispatch(activity, flag)
        }
    }

    fun addReportListener(listener: ReportListener) {
        reporter.addListener(listener)
    }

    fun removeReportListener(listener: ReportListener) {
        reporter.removeListener(listener)
    }

    fun logger(): AppLog.TaggedLogger {
        return AppLog.getLogger(CharCipher.decode(byteArrayOf(), 146))
    }

    private fun tracker(): ActivityTracker {
        return activityTracker
    }

    /**
     * Keeps running counts: created minus destroyed in activityCount, started minus stopped in
     * startedCount (foreground when above zero), and resumed minus paused in resumedCount,
     * mirrored to LiveData with setValue, which relies on lifecycle callbacks arriving on the main
     * thread.
     */
    class ActivityTracker : Application.ActivityLifecycleCallbacks, ActivityStateTracker {
        private val activityCount = AtomicInteger()
        private var currentActivityRef: WeakReference<Activity?>? = null
        private var lastPausedAt: Long = 0
        private val resumedCount = AtomicInteger()
        private val resumedCountLiveData = MutableLiveData<Int?>()
        private val specialActivityCount = AtomicInteger()
        private val startedCount = AtomicInteger()

        override fun isForeground(): Boolean {
            return startedCount.get() > 0
        }

        override fun getResumedCount(): Int {
            return resumedCount.get()
        }

        override fun getTrackedActivityCount(): Int {
            return specialActivityCount.get()
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            // FLAG_SECURE is added only when the activity's flag reads exactly 1, before the
            // activity is counted.
            if (FlagHelper.readFlag(
                    activity,
                    CharCipher.decode(byteArrayOf(), 221)
                ) == 1
            ) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }

            activityCount.incrementAndGet()

            // BaseActivity instances are counted here and decremented in onActivityDestroyed, so
            // getTrackedActivityCount stays balanced for them.
            if (activity is BaseActivity) {
                val first = CharCipher.decode(byteArrayOf(), 138)
                val second = CharCipher.decode(byteArrayOf(), 51)
                StringAppender.formatDecoded(byteArrayOf(), 109, second, first)
                specialActivityCount.incrementAndGet()

                ActivityStats.markTracked()
            }

            AdLoader.getAppInfo().onActivityCreated(activity)

            AppLog.printVerbose(CharCipher.decode(byteArrayOf(), 198) + activityCount.get())

            // The in-app count goes up by one for each IInApp activity created.
            if (activity is IInApp) {
                ActivityStats.setInAppCount(
                    ActivityStats.getInAppCount() + 1
                )
            }
            AdLoader.logAction(CharCipher.decode(byteArrayOf(), 56))
        }

        override fun onActivityDestroyed(activity: Activity) {
            activityCount.decrementAndGet()

            if (activity is BaseActivity) {
                specialActivityCount.decrementAndGet()
            }

            AppLog.printVerbose(CharCipher.decode(byteArrayOf(), 63) + activityCount.get())
        }

        override fun onActivityPaused(activity: Activity) {
            AdLoader.getAppInfo().onActivityPaused(activity)

            // Wall-clock time of the latest pause across all activities, returned by
            // getLastPauseTime.
            lastPausedAt = System.currentTimeMillis()
            resumedCountLiveData.value = resumedCount.decrementAndGet()
        }

        override fun onActivityResumed(activity: Activity) {
            AdLoader.getAppInfo().onActivityResumed(activity)

            // A weak reference, so a destroyed activity is not kept in memory through this field.
            currentActivityRef = WeakReference<Activity?>(activity)
            resumedCountLiveData.value = resumedCount.incrementAndGet()
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
            startedCount.incrementAndGet()
        }

        override fun onActivityStopped(activity: Activity) {
            startedCount.decrementAndGet()
        }

        override fun getCurrentActivity(): Activity? {
            return if (currentActivityRef != null) currentActivityRef!!.get() else null
        }

        override fun getActivityCount(): Int {
            return activityCount.get()
        }

        override fun getResumedCountLiveData(): LiveData<Int?> {
            return resumedCountLiveData
        }

        override fun getLastPauseTime(): Long {
            return lastPausedAt
        }

        private fun onStatusChanged(authorized: Boolean) {
            if (authorized) {
                AdLoader.logAction(CharCipher.decode(byteArrayOf(), 106))
            }
        }

        /**
         * Runs once, because only one tracker instance is created. observeForever must be called
         * on the main thread, so the first call that creates the tracker has to happen there; the
         * observer is never removed.
         */
        init {
            StatusCenter.getInstance().statusLiveData()
                .observeForever { authorized -> this.onStatusChanged(authorized) }
        }
    }


    /**
     * init() is called once, inside init's locked block, after the provider is registered and
     * before background work is scheduled.
     */
    interface InitListener {
        fun init()
    }
}
