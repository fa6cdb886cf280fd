/*
 * Shows a full-screen ad for one placement and reports the outcome to a callback supplied by the
 * caller. startActivity parks the callback in a shared map keyed by placement id and launches the
 * activity with SplashParams. One second after initData, loadAndShow takes the callback out of the
 * map and hands the ad container to AdController.configureRequest. Each result from the controller
 * is either forwarded at once or held until the activity finishes, when onDestroy sends the held
 * result, or a FAILED one, to the callback.
 */
package com.ad.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.FullNativeRender
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ads.controller.AdController
import app.host.ViewGroupHost
import app.overlay.TaggedValue
import app.filter.entry.ConsentResult
import app.filter.entry.RequestConfig
import app.core.lib.ads.logging.logEvent
import app.state.once.ValueConsumer
import app.common.CommonLog
import app.crash.WindowUtils
import app.core.lib.viewmodel.AdSplashViewModel
import app.viewmodel.binding.BindingActivity
import app.core.ui.databinding.screens.CkvBinding
import app.util.codec.decoder.core.StringDecoder
import app.util.text.builder.core.StringConcat
import com.mykj.mjqlzs.R
import com.qq.e.base.IOutApp
import com.text.codec.runtime.TextDecoder
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 全屏广告页。
 */
class AdSplashActivity : BindingActivity<CkvBinding, AdSplashViewModel>(), IOutApp {

    private var params: SplashParams? = null

    /**
     * Callback that loadAndShow claims from launchCallbacks; it is kept here until onDestroy hands
     * it the final result.
     */
    private var resultCallback: ValueConsumer<TaggedValue<RequestConfig>>? = null
    /**
     * Result held by the result handler for source ordinals 6 and 7, so that onDestroy delivers it
     * after finish.
     */
    private var pendingResult: TaggedValue<RequestConfig>? = null
    /**
     * Set after the first onResume, so later resumes can be told apart from it.
     */
    private var resumed = false

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 120)

        /**
         * Process-wide map from placement id to caller callback; an entry lives from startActivity
         * until loadAndShow or onDestroy removes it.
         */
        private val launchCallbacks = HashMap<String, ValueConsumer<TaggedValue<RequestConfig>>?>()

        fun startActivity(
            context: Context,
            params: SplashParams,
            callback: ValueConsumer<TaggedValue<RequestConfig>>?
        ) {
            // A non-null entry means a launch for this placement is still pending, so the new
            // caller gets a FAILED result at once and no activity starts; a null callback is
            // stored as null and does not block later launches.
            if (launchCallbacks[params.placementId] != null) {
                callback?.accept(
                    TaggedValue(
                        RequestConfig(""),
                        ConsentResult.FAILED,
                        TextDecoder.decode(byteArrayOf(), 200)
                    )
                )
            } else {
                launchCallbacks[params.placementId] = callback
                val intent = Intent(context, AdSplashActivity::class.java)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), 77), params)
                // Starting an activity from a context that is not an activity needs a new task.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }

        private val decodedTag: String = TextDecoder.decode(byteArrayOf(), 61)
    }

    override val layoutId: Int
        get() = R.layout.ckv

    override fun hideSystemBars() {
        WindowUtils.setLightImmersive(window)
        getActionBar()?.hide()
        getSupportActionBar()?.hide()
        // The bars are hidden even when params is still null; the background colour and the
        // loading view need params.
        val params = params ?: return
        if (params.color != Color.TRANSPARENT) {
            window?.setBackgroundDrawable(ColorDrawable(params.color))
        }
        // When loaded is false, the loading view is hidden from the start; otherwise it stays
        // until result ordinal 3.
        if (!params.loaded) {
            binding.loading.visibility = View.GONE
        }
    }

    override fun onAttachView() {
        // ignore
    }

    override fun createViewModel(): AdSplashViewModel {
        return ViewModelProvider(this)[AdSplashViewModel::class.java]
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reruns parameter reading and the delayed load.
        initData(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // If loadAndShow never claimed the callback, it is removed from the map here, so the
        // placement can be launched again.
        val callback = resultCallback ?: params?.let { launchCallbacks.remove(it.placementId) }
        resultCallback = null
        if (callback == null) return else {
            // A held result wins; otherwise a FAILED result is sent, with a message chosen by
            // canResume, which result ordinal 3 sets to true.
            val value = pendingResult ?: TaggedValue(
                RequestConfig(params?.placementId ?: ""),
                ConsentResult.FAILED,
                if (params == null || !params!!.canResume) {
                    StringDecoder.decode(byteArrayOf(), 196)
                } else {
                    StringDecoder.decode(byteArrayOf(), 185)
                }
            )
            callback.accept(value)
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: the first onResume sees resumed as false and keeps the activity; coming back
        // later with canResume still false finishes it.
        if (params?.canResume != true && resumed) {
            finish()
        }
        resumed = true
    }

    override fun initData(savedInstanceState: Bundle?) {
        params = intent.getParcelableExtra<Parcelable>(TextDecoder.decode(byteArrayOf(), 66)) as? SplashParams

        lifecycleScope.launch {
            // loadAndShow runs 1000 ms after initData, on the main dispatcher.
            delay(1000)
            MainScope().launch {
                loadAndShow()
            }
        }
    }

    private fun loadAndShow() {
        val params = params
        val adCode = params?.placementId
        // Missing params or an empty placement id is logged, and the activity closes without
        // contacting AdController.
        if (params == null || adCode.isNullOrEmpty()) {
            val builder = StringBuilder()
            builder.append(StringDecoder.decode(byteArrayOf(), 212))
            builder.append(params)
            StringConcat.appendWithValue(byteArrayOf(), 230, builder, adCode)
            CommonLog.logEvent(
                TextDecoder.decode(byteArrayOf(), 84),
                StringConcat.appendAndBuild(byteArrayOf(), 33, builder)
            )
            finish()
            return
        }

        // The callback registered by startActivity must exist; without it no one would receive the
        // result, so the activity closes.
        resultCallback = launchCallbacks[adCode]
        if (resultCallback == null) {
            CommonLog.logEvent(TextDecoder.decode(byteArrayOf(), 230), StringDecoder.decode(byteArrayOf(), 171))
            finish()
            return
        }

        // Removing the entry frees the placement for a new startActivity, while this activity
        // keeps the callback in resultCallback.
        launchCallbacks.remove(adCode)

        val bodyServer2 = AdController.getInstance()
        val adContainer = binding.adContainer
        val bodyService = ViewGroupHost(adContainer)
        val bodyServer3 = this
        // Configures each request with a FullNativeRender body, and adds a header only when both
        // message and url are non-empty.
        val bodyServer4 = { config: RequestConfig ->
            config.setBody(FullNativeRender())
            val message = params.message
            val messageUrl = params.url
            val builder = StringBuilder()
            StringConcat.appendWithValue(byteArrayOf(), 222, builder, message)
            CommonLog.logEvent(
                StringDecoder.decode(byteArrayOf(), 18),
                StringConcat.appendWithValueAndBuild(byteArrayOf(), 79, builder, messageUrl)
            )
            if (message.isNullOrEmpty() || messageUrl.isNullOrEmpty()) {
                // ignore
            } else {
                config.addHeader(message, messageUrl)
            }
        }
        val errors = errors@{ result: TaggedValue<RequestConfig> ->
            val resultSource = result.source
            CommonLog.logEvent(TextDecoder.decode(byteArrayOf(), 184), TextDecoder.decode(byteArrayOf(), 81) + result)
            // Results that arrive once the activity is finishing or destroyed are ignored;
            // onDestroy reports instead.
            if (isFinishing || isDestroyed) return@errors
            when (resultSource.ordinal) {
                // Ordinal 3 hides the loading view, allows resuming and forwards the result while
                // the activity stays open.
                3 -> {
                    binding.loading.visibility = View.GONE
                    params.canResume = true
                    resultCallback?.accept(result)
                }
                // Ordinals 6 and 7 close the activity and leave delivery to onDestroy.
                6 -> {
                    pendingResult = result
                    finish()
                }
                7 -> {
                    pendingResult = result
                    finish()
                }
                else -> {
                    // Any other source ordinal is forwarded at once, and the activity stays open.
                    this.resultCallback?.accept(result)
                }
            }
        }
        // Passes the placement id, the wrapped ad container, this activity, the request configurer
        // and the result handler to the shared AdController.
        bodyServer2.configureRequest(adCode, bodyService, bodyServer3, bodyServer4, errors)
    }

    /**
     * 启动广告页需要的参数。
     */
    @Parcelize
    data class SplashParams(
        var placementId: String,
        var loaded: Boolean = true,
        var canResume: Boolean = false,
        var message: String? = null,
        var url: String? = null,
        var color: Int = Color.TRANSPARENT
    ) : Parcelable
}
