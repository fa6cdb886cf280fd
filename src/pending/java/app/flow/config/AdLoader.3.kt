package app.flow.config

import android.content.Context
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.ads.controller.AdController
import app.bootstrap.AppBootstrap
import app.codec.StringDecoder
import app.codec.outline.StringOutlines
import app.events2.EventDispatcher
import app.events2.registry.EventRegistry
import app.filter.entry.RequestConfig
import app.network.log.Logger2
import app.network.log.Logger2.TaggedLogger
import app.router.bridge.RouterServices
import com.strings.codec.core.TextDecoder
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdLoader {

    private var startTimeMillis: Long = 0L
    private val tag = TextDecoder.decode(
        data = byteArrayOf(),
        defaultValue = 39,
    )
    private val cacheKey = StringDecoder.decode(
        data = byteArrayOf(),
        defaultValue = 249,
    )

    private fun withPrefix(key: String, activity: FragmentActivity): String {
        var result = key
        // In debug mode the key gets a prefix
        if (isConfigEnabled()) {
            result = StringBuilder().append(
                TextDecoder.decode(
                    data = byteArrayOf(),
                    defaultValue = 253,
                )
            ).append(key).toString()
        }
        return result
    }

    fun isConfigEnabled(): Boolean {
        val service = RouterServices.PowerStatusProvider.getService()
        return service?.isDebug() == true
    }

    private fun checkAndLaunch(
        from: String,
        owner: LifecycleOwner,
        consumer: Consumer<Boolean>,
    ) {
        val clear = AdController.clear()
        val isPreload = clear.hasAdAsync(from)
        if (!isPreload) {
            getLogger().infoLine(StringBuilder().append(
                TextDecoder.decode(
                    data = byteArrayOf(),
                    defaultValue = 40,
                )
            ).append(from).append(TextDecoder.decode(
                data = byteArrayOf(),
                defaultValue = 172,
            )).toString())
            val configKey = TextDecoder.decode(
                data = byteArrayOf(),
                defaultValue = 51,
            )
            StringOutlines.submitPair(byteArrayOf(), 251, StringBuilder().append(
                TextDecoder.decode(
                    data = byteArrayOf(),
                    defaultValue = 175,
                )
            ).append(from).toString(), configKey)
        }
        val scope = MainScope()
        scope.launch(block = ResumedCoroutine(owner, from, consumer))
    }

    private fun checkAndLaunchWithCallback(owner: LifecycleOwner, cacheable: Boolean, consumer: Consumer<Boolean>) {
        checkAndLaunch(
            from = if (cacheable) TextDecoder.decode(
                data = byteArrayOf(),
                defaultValue = 46,
            ) else cacheKey,
            owner = owner,
            consumer = Consumer {
                consumer.accept(true)
            },
        )
    }

    private fun getLogger(): TaggedLogger {
        return Logger2.logger(
            tag = StringDecoder.decode(
                data = byteArrayOf(),
                defaultValue = 148,
            ),
        )
    }

    suspend fun delayThenNotify(
        cacheable: Boolean,
        delayMillis: Long,
        owner: LifecycleOwner,
        consumer: Consumer<Boolean>,
    ) {
        getLogger().infoLine(
            message = TextDecoder.decode(
                data = byteArrayOf(),
                defaultValue = 46,
            ) + delayMillis,
        )
        // After the delay the two checks run one after the other
        withContext(Dispatchers.Default) {
            delay(delayMillis)
            val from = when {
                cacheable -> TextDecoder.decode(
                    data = byteArrayOf(),
                    defaultValue = 103,
                )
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

    val provideResetAction: Function0<FlowConfig>
        get() = ResetAction()

    fun provideClearAction(activity: FragmentActivity): Function0<FlowConfig> = AdGateLambda(activity, this)

    fun provideContextAction(context: Context): Function0<FlowConfig> = DefaultTimeoutFactory()

    fun provideActivityAction(activity: FragmentActivity): Function0<FlowConfig> = ActivityAction(activity)

    fun provideFragmentAction(fragment: Fragment): Function0<FlowConfig> = PermissionCheckFactory(fragment, this)

    val provideEmptyAction: Function0<FlowConfig>
        get() = ConfigDelayFactory()

    fun provideRefreshAction(fragment: Fragment): Function0<FlowConfig> {
        return PermissionRequestFactory(fragment, this)
    }

    fun provideCountdown(
        activity: FragmentActivity,
    ): Function0<FlowConfig> {
        return {
            startTimeMillis = System.currentTimeMillis()
            val seconds = AppBootstrap.getInstanceLazy().encryptString(TextDecoder.decode(
                data = byteArrayOf(),
                defaultValue = 4,
            )).toLongOrNull() ?: 15L
            val data = MutableLiveData<Boolean>()
            val key = StringDecoder.decode(
                data = byteArrayOf(),
                defaultValue = 25,
            )
            StringOutlines.reportPair(byteArrayOf(), 137, StringBuilder().append(
                TextDecoder.decode(
                    data = byteArrayOf(),
                    defaultValue = 43,
                )
            ).append(withPrefix(tag, activity)).toString(), key)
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
            registry.getInstance().register(activity, withPrefix(tag, activity), single)
            registry.getInstance().register(activity, withPrefix(cacheKey, activity), EventDispatcher())
            registry.getInstance().register(activity, StringDecoder.decode(
                data = byteArrayOf(),
                defaultValue = 45,
            ), EventDispatcher())
            registry.getInstance().register(activity, StringDecoder.decode(
                data = byteArrayOf(),
                defaultValue = 88,
            ), EventDispatcher())
            FlowConfig(
                from = TextDecoder.decode(
                    data = byteArrayOf(),
                    defaultValue = 121,
                ),
                time = seconds * 1000L,
                isBack = false,
                event = data.asFlow(),
            )
        }
    }

    val provideEmptyConfig: Function0<FlowConfig> get() = ServiceStateFactory()

    fun provideDismissAction(activity: FragmentActivity): Function0<FlowConfig> {
        return DismissAction(activity, this)
    }
}
