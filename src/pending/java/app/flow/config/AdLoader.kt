package app.flow.config

import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.bootstrap.AppBootstrap
import app.cache.EventReporter
import app.events2.EventDispatcher
import app.filter.entry.RequestConfig
import app.tasks.log.TaskFacade
import app.util3.AppUtils
import com.shared.text.codec.TextDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AdLoader {

    private val startTime = System.currentTimeMillis()

    class AdGateLambda(val activity: FragmentActivity, val adLoader: AdLoader) : () -> FlowConfig {
        override fun invoke(): FlowConfig {
            val result = MutableLiveData<Boolean>()

            val data = activity
                .intent
                .getStringExtra(TextDecoder.decode(byteArrayOf(), 241))
                .orEmpty()

            val duration = System.currentTimeMillis() - adLoader.startTime

            val delay = (AppBootstrap.getInstanceLazy()
                .encryptString(app.codec.StringDecoder.decode(byteArrayOf(), 6))
                .toIntOrNull()
                ?: 10) * 1000L

            // Remaining wait time; no wait when the intent already carried a value
            val delta = if (delay > duration && data.isEmpty()) delay - duration else 0L

            EventReporter.sendEvent(
                TextDecoder.decode(byteArrayOf(), 10),
                mapOf(
                    TextDecoder.decode(byteArrayOf(), 178) to TextDecoder.decode(byteArrayOf(), 29),
                    TextDecoder.decode(byteArrayOf(), 154) to data,
                    app.codec.StringDecoder.decode(byteArrayOf(), 37) to duration.toString(),
                    app.codec.StringDecoder.decode(byteArrayOf(), 217) to delta.toString()
                )
            )

            activity.lifecycleScope.launchWhenResumed {
                val data1 = data.isNotEmpty()
                val callback = Consumer<Boolean> { postReady(result, it) }

                adLoader.delayThenNotifyFrom(data1, delta, activity, callback)
            }

            return FlowConfig(app.codec.StringDecoder.decode(byteArrayOf(), 126), -1, true, spinner = result.asFlow())
        }

        private fun postReady(it: MutableLiveData<Boolean>, data: Boolean) {
            MainScope().launch {
                it.value = true
            }
        }
    }

    suspend fun LifecycleOwner.registerWhenResumed(uri: String, callback: Consumer<Boolean>) {
        whenResumed {
            val instance = TaskFacade.INSTANCE()
            instance.dispatch(this@registerWhenResumed, uri, object : EventDispatcher() {

                override fun onDestroy(context: RequestConfig) {
                    callback.accept(true)
                }

                override fun onAttach(context: RequestConfig) {
                    val prefix = app.codec.StringDecoder.decode(byteArrayOf(), 188)
                    AppUtils.reportDecodedMapAlt(byteArrayOf(), 95, TextDecoder.decode(byteArrayOf(), 13) + uri,prefix)
                }

                override fun onClear(context: RequestConfig) {
                    callback.accept(true)
                }
            })
        }
    }
}
