/*
 * Builds the SplashController factories that the splash flow runs step by step. Each factory
 * returns a controller built from a key, a delay in milliseconds (some pass -1), a retain flag and
 * an upstream Flow of Boolean. Several feed that flow from a MutableLiveData that is set on the
 * main thread when their step finishes. AdGateLambda and provideCountdown deal with ad sources:
 * delayThenNotify sleeps, then calls checkAndLaunch, whose consumer calls it again for a second
 * source before the caller hears back. The other factories wait on bootstrap, activity-state,
 * profile, permission and widget results.
 */
package app.flow.config

import android.content.Context
import android.os.Build
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.account.repository.AccountRepository
import app.ads.controller.AdController
import app.appopen.BiddingUtil
import app.appopen.LifecycleTimer
import app.binding.feature.WidgetRegistry
import app.bootstrap.AppBootstrap
import app.cache.AppInitializer
import app.cache.EventReporter
import app.codec.StringDecoder
import app.codec.outline.StringOutlines
import app.events2.EventDispatcher
import app.events2.registry.EventRegistry
import app.filter.entry.RequestConfig
import app.network.log.Logger2
import app.network.log.Logger2.TaggedLogger
import app.router.bridge.RouterServices
import app.security.devicecheck.DeviceIntegrityChecker
import app.strings.decode.TextDecoder as DecodeTextDecoder
import app.tabs2.TabRegistry
import app.tasks.log.TaskFacade
import app.util3.AppUtils
import com.shared.text.codec.TextDecoder
import com.strings.codec.core.StringDecoder as CoreStringDecoder
import com.strings.codec.core.TextDecoder as CoreTextDecoder
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 启动页各个步骤的 SplashController 工厂
 */
internal class AdLoader {

    /**
     * Captured when the AdLoader is built, so AdGateLambda measures elapsed time from the loader's
     * creation rather than from its own invocation.
     */
    private val startTime = System.currentTimeMillis()

    /**
     * Ad gate step, built with -1 and retain true; it completes only when result becomes true.
     */
    class AdGateLambda(val activity: FragmentActivity, val adLoader: AdLoader) : () -> SplashController {
        override fun invoke(): SplashController {
            val result = MutableLiveData<Boolean>()

            // A missing extra becomes an empty string. A non-empty value makes the later checks
            // use the cacheable source names and skips the remaining wait.
            val data = activity
                .intent
                .getStringExtra(TextDecoder.decode(byteArrayOf(), 241))
                .orEmpty()

            val duration = System.currentTimeMillis() - adLoader.startTime

            // Configured seconds from the bootstrap, or 10 when the value is not an integer, times
            // 1000. For example, "3" gives 3000; with 1200 ms already passed and no extra, delta
            // is 1800, and with 4000 ms passed it is 0.
            val delay = (AppBootstrap.getInstanceLazy()
                .encryptString(app.codec.StringDecoder.decode(byteArrayOf(), 6))
                .toIntOrNull()
                ?: 10) * 1000L

            // Remaining wait time; no wait when the intent already carried a value
            val delta = if (delay > duration && data.isEmpty()) delay - duration else 0L

            // Reports the extra, the elapsed time and the computed wait as strings before any
            // waiting starts.
            EventReporter.sendEvent(
                TextDecoder.decode(byteArrayOf(), 10),
                mapOf(
                    TextDecoder.decode(byteArrayOf(), 178) to TextDecoder.decode(byteArrayOf(), 29),
                    TextDecoder.decode(byteArrayOf(), 154) to data,
                    app.codec.StringDecoder.decode(byteArrayOf(), 37) to duration.toString(),
                    app.codec.StringDecoder.decode(byteArrayOf(), 217) to delta.toString()
                )
            )

            // Starts only once the activity reaches resumed, so the wait and the ad checks do not
            // begin while it is in the background.
            activity.lifecycleScope.launchWhenResumed {
                val data1 = data.isNotEmpty()
                // Whatever Boolean the checks deliver, postReady sets result to true, which ends
                // this step.
                val callback = Consumer<Boolean> { postReady(result, it) }

                adLoader.delayThenNotify(data1, delta, activity, callback)
            }

            return SplashController(app.codec.StringDecoder.decode(byteArrayOf(), 126), -1, true, upstream = result.asFlow())
        }

        private fun postReady(it: MutableLiveData<Boolean>, data: Boolean) {
            // Sets the LiveData from a Dispatchers.Main coroutine because setValue must run on the
            // main thread, and the callback may arrive from another thread.
            MainScope().launch {
                it.value = true
            }
        }
    }

    /**
     * Once the owner is resumed, hands the uri to TaskFacade with a dispatcher whose onDestroy and
     * onClear both accept true, so either ending counts as done.
     */
    suspend fun LifecycleOwner.registerWhenResumed(uri: String, callback: Consumer<Boolean>) {
        whenResumed {
            val instance = TaskFacade.INSTANCE()
            instance.dispatch(this@registerWhenResumed, uri, object : EventDispatcher() {

                override fun onDestroy(context: RequestConfig) {
                    callback.accept(true)
                }

                override fun onAttach(context: RequestConfig) {
                    val prefix = app.codec.StringDecoder.decode(byteArrayOf(), 188)
                    // Reports the uri appended to a decoded text, with prefix as the last
                    // argument.
                    AppUtils.reportDecodedMapAlt(byteArrayOf(), 95, TextDecoder.decode(byteArrayOf(), 13) + uri,prefix)
                }

                override fun onClear(context: RequestConfig) {
                    callback.accept(true)
                }
            })
        }
    }

    /**
     * Waits on the bootstrap's LiveData, with a 5000 ms delay value and retain false.
     */
    object DefaultTimeoutFactory : () -> SplashController {
        override fun invoke(): SplashController {
            return SplashController(
                CoreStringDecoder.decode(byteArrayOf(),113),
                5000,
                false,
                AppBootstrap.getInstanceLazy().getLiveData().asFlow()
            )
        }
    }

    /**
     * Takes its delay from LifecycleTimer and waits on the activity state that AppInitializer
     * exposes.
     */
    object ServiceStateFactory : () -> SplashController {
        override fun invoke(): SplashController {
            return SplashController(
                    CoreStringDecoder.decode(byteArrayOf(),189),
                    LifecycleTimer.lazyInstance.delay.toLong(),
                    false,
                    AppInitializer.instance.liveActivityState.asFlow()
            )
        }
    }

    /**
     * Uses the same delay source as ServiceStateFactory but waits on the account profile data.
     */
    object ConfigDelayFactory : () -> SplashController {
        override fun invoke(): SplashController {
            return SplashController(
                    CoreStringDecoder.decode(byteArrayOf(),237),
                    LifecycleTimer.lazyInstance.delay.toLong(),
                    false,
                    AccountRepository.instance().profileData.asFlow()
            )
        }
    }

    /**
     * Logs the profile's permission flag, asks BiddingUtil for permissions, and marks the step
     * done only from the second lambda passed to requestPermissions.
     */
    class PermissionRequestFactory(
        private val fragment: Fragment,
        private val adLoader: AdLoader
    ) : () -> SplashController {
        override fun invoke(): SplashController {
            val data = MutableLiveData<Boolean>()
            fragment.lifecycleScope.launchWhenResumed {
                // A missing profile makes the log line end in null.
                adLoader.getLogger().infoLine(DecodeTextDecoder.decode(byteArrayOf(),137) + AccountRepository.instance().profile?.isPermissionEnabled())
                BiddingUtil.instance.requestPermissions(fragment, {
                }, {
                    // Posted through MainScope so the LiveData is set on the main thread.
                    MainScope().launch {
                        data.value = true
                    }
                })
            }
            return SplashController(
                    DecodeTextDecoder.decode(byteArrayOf(),48),
                    -1,
                    true,
                    data.asFlow()
            )
        }

    }

    /**
     * Reports its start, then, in the resumed fragment, decides whether a widget request is made
     * before the splash continues.
     */
    class PermissionCheckFactory(
            private val fragment: Fragment,
            private val adLoader: AdLoader
    ) : () -> SplashController {
        override fun invoke(): SplashController {
            EventReporter.sendEvent(DecodeTextDecoder.decode(byteArrayOf(),251), mapOf(
                    CoreStringDecoder.decode(byteArrayOf(),119) to CoreStringDecoder.decode(byteArrayOf(),229)
            ))

            val data = MutableLiveData<Boolean>()

            fragment.lifecycleScope.launchWhenResumed {
                // When isRootFree returns false, the step ends immediately with no widget work.
                if (!DeviceIntegrityChecker.PermissionUtil.isRootFree()) {
                    adLoader.getLogger().infoPlain(CoreStringDecoder.decode(byteArrayOf(),175))
                    data.value = true
                } else {
                    val config = AccountRepository.instance().profile
                    // A null profile, or a widget value other than the expected decoded one, also
                    // ends the step at once.
                    if (config?.widget != DecodeTextDecoder.decode(byteArrayOf(),180)) {
                        adLoader.getLogger().infoPlain(DecodeTextDecoder.decode(byteArrayOf(),216))
                        data.value = true
                    } else if (Build.VERSION.SDK_INT < 26) {
                        data.value = true
                    } else {
                        // Looks for a tab with pageType 60007. If one is present, the request goes
                        // through dispatchTo with a decoded key; otherwise it goes through
                        // dispatchUpdate.
                        val tab = TabRegistry.instanceLazy.createTabs().find { it.pageType == 60007 }
                        if (tab != null) {
                            WidgetRegistry.dispatchTo(
                                    CoreStringDecoder.decode(byteArrayOf(),49),
                                    fragment.requireContext(),
                                    null
                            )
                        } else {
                            WidgetRegistry.dispatchUpdate(fragment.requireContext(), null)
                        }
                        // Waits 2 seconds after the dispatch before releasing the step.
                        delay(2000)
                        data.value = true
                    }

                }
            }

            return SplashController(
                    DecodeTextDecoder.decode(byteArrayOf(),4),
                    -1,
                    true,
                    data.asFlow()
            )
        }
    }

    /**
     * Stamped each time the countdown factory runs.
     */
    private var startTimeMillis: Long = 0L
    /**
     * Source name used by delayThenNotify when cacheable is false, and also the countdown's main
     * registration key.
     */
    private val tag = CoreTextDecoder.decode(
        byteArrayOf(), 39)
    /**
     * Source name used by checkAndLaunchWithCallback when cacheable is false; the countdown also
     * registers it.
     */
    private val cacheKey = StringDecoder.decode(
        byteArrayOf(), 249)

    /**
     * Returns key unchanged unless debug mode is on, in which case a fixed decoded text is put
     * before it.
     */
    private fun withPrefix(key: String, activity: FragmentActivity): String {
        var result = key
        // In debug mode the key gets a prefix
        if (isConfigEnabled()) {
            result = StringBuilder().append(
                CoreTextDecoder.decode(
                    byteArrayOf(), 253)
            ).append(key).toString()
        }
        return result
    }

    /**
     * True only when the power-status service exists and reports debug; a missing service counts
     * as false.
     */
    fun isConfigEnabled(): Boolean {
        val service = RouterServices.PowerStatusProvider.getService()
        return service?.isDebug() == true
    }

    /**
     * Logs and reports a pair when AdController has no ad ready for from. Either way it then
     * starts ResumedCoroutine on a main scope with the owner, source and consumer.
     */
    private fun checkAndLaunch(
        from: String,
        owner: LifecycleOwner,
        consumer: Consumer<Boolean>,
    ) {
        val clear = AdController.clear()
        val isPreload = clear.hasAdAsync(from)
        if (!isPreload) {
            getLogger().infoLine(StringBuilder().append(
                CoreTextDecoder.decode(
                    byteArrayOf(), 40)
            ).append(from).append(CoreTextDecoder.decode(
                byteArrayOf(), 172)).toString())
            val configKey = CoreTextDecoder.decode(
                byteArrayOf(), 51)
            StringOutlines.submitPair(byteArrayOf(), 251, StringBuilder().append(
                CoreTextDecoder.decode(
                    byteArrayOf(), 175)
            ).append(from).toString(), configKey)
        }
        val scope = MainScope()
        // Passing ResumedCoroutine as the block runs it on Dispatchers.Main, even when this is
        // called from delayThenNotify's Default context.
        scope.launch(block = ResumedCoroutine(owner, from, consumer))
    }

    /**
     * Second link of the chain: checks the cacheable source or cacheKey, and answers consumer with
     * true once that check reports back, whatever value it reports.
     */
    private fun checkAndLaunchWithCallback(owner: LifecycleOwner, cacheable: Boolean, consumer: Consumer<Boolean>) {
        checkAndLaunch(
            from = if (cacheable) CoreTextDecoder.decode(
                byteArrayOf(), 46) else cacheKey,
            owner = owner,
            consumer = Consumer {
                consumer.accept(true)
            },
        )
    }

    /**
     * Builds a new TaggedLogger on every call, with a fixed decoded tag.
     */
    private fun getLogger(): TaggedLogger {
        return Logger2.logger(
            tag = StringDecoder.decode(
                byteArrayOf(), 148),
        )
    }

    /**
     * Logs the wait, sleeps, then checks the first source; its consumer runs
     * checkAndLaunchWithCallback for the second source, which finally calls consumer. With
     * cacheable true both checks use decoded cacheable names; with false they use tag and then
     * cacheKey.
     */
    suspend fun delayThenNotify(
        cacheable: Boolean,
        delayMillis: Long,
        owner: LifecycleOwner,
        consumer: Consumer<Boolean>,
    ) {
        getLogger().infoLine(
            message = CoreTextDecoder.decode(
                byteArrayOf(), 46) + delayMillis,
        )
        // After the delay the two checks run one after the other
        withContext(Dispatchers.Default) {
            // A zero delay, which AdGateLambda passes when the extra was present or the wait
            // already ran out, continues at once.
            delay(delayMillis)
            val from = when {
                cacheable -> CoreTextDecoder.decode(
                    byteArrayOf(), 103)
                else -> tag
            }
            checkAndLaunch(
                from = from,
                owner = owner,
                consumer = Consumer<Boolean> {
                    checkAndLaunchWithCallback(owner, cacheable, consumer)
                },
            )
        }
    }

    /**
     * Creates a new ResetAction on each read of the property.
     */
    val provideResetAction: Function0<SplashController>
        get() = ResetAction()

    /**
     * Ad gate step that measures its wait from this loader's creation.
     */
    fun provideClearAction(activity: FragmentActivity): Function0<SplashController> = AdGateLambda(activity, this)

    /**
     * Always returns the shared DefaultTimeoutFactory object.
     */
    fun provideContextAction(context: Context): Function0<SplashController> = DefaultTimeoutFactory

    fun provideActivityAction(activity: FragmentActivity): Function0<SplashController> = ActivityAction(activity)

    /**
     * Widget step backed by PermissionCheckFactory.
     */
    fun provideFragmentAction(fragment: Fragment): Function0<SplashController> = PermissionCheckFactory(fragment, this)

    /**
     * Returns the shared ConfigDelayFactory object.
     */
    val provideEmptyAction: Function0<SplashController>
        get() = ConfigDelayFactory

    /**
     * Permission step backed by PermissionRequestFactory.
     */
    fun provideRefreshAction(fragment: Fragment): Function0<SplashController> {
        return PermissionRequestFactory(fragment, this)
    }

    /**
     * Countdown step: reads configured seconds, reports a pair, registers four event keys on the
     * activity, and lets onSave or onRestore decide the upstream value.
     */
    fun provideCountdown(
        activity: FragmentActivity,
    ): Function0<SplashController> {
        return {
            startTimeMillis = System.currentTimeMillis()
            // "20" gives a 20000 ms delay, and a value that does not parse gives 15000.
            val seconds = AppBootstrap.getInstanceLazy().encryptString(CoreTextDecoder.decode(
                byteArrayOf(), 4)).toLongOrNull() ?: 15L
            val data = MutableLiveData<Boolean>()
            val key = StringDecoder.decode(
                byteArrayOf(), 25)
            StringOutlines.reportPair(byteArrayOf(), 137, StringBuilder().append(
                CoreTextDecoder.decode(
                    byteArrayOf(), 43)
            ).append(withPrefix(tag, activity)).toString(), key)
            // Only this dispatcher feeds the controller: onSave posts false and onRestore posts
            // true.
            val single = object : EventDispatcher() {
                override fun onSave(task: RequestConfig) {
                    super.onSave(task)
                    data.setValue(false)
                }

                override fun onRestore(task: RequestConfig) {
                    super.onRestore(task)
                    data.setValue(true)
                }
            }
            val registry = EventRegistry
            // The main key and cacheKey get the debug prefix when debug is on; the other two
            // decoded keys are registered as they are, with plain dispatchers that never touch
            // data.
            registry.getInstance().register(activity, withPrefix(tag, activity), single)
            registry.getInstance().register(activity, withPrefix(cacheKey, activity), EventDispatcher())
            registry.getInstance().register(activity, StringDecoder.decode(
                byteArrayOf(), 45), EventDispatcher())
            registry.getInstance().register(activity, StringDecoder.decode(
                byteArrayOf(), 88), EventDispatcher())
            // Built with retain false and the configured delay converted to milliseconds.
            SplashController(
                key = CoreTextDecoder.decode(
                    byteArrayOf(), 121),
                delay = seconds * 1000L,
                retain = false,
                upstream = data.asFlow(),
            )
        }
    }

    /**
     * Returns the shared ServiceStateFactory object.
     */
    val provideEmptyConfig: Function0<SplashController> get() = ServiceStateFactory

    /**
     * Creates a new DismissAction bound to this loader and the activity.
     */
    fun provideDismissAction(activity: FragmentActivity): Function0<SplashController> {
        return DismissAction(activity, this)
    }
}
