/*
 * Runs the splash screen. On creation it sends startup reports through AppUtils, EventReporter and
 * the analytics singleton, then plays the progress animation held in the layout binding. When the
 * animation starts, the launcher icon is passed into it. When it ends, the content group is shown
 * and setupTracking dispatches a first task through TaskFacade. That task's callback dispatches a
 * second task whose listener depends on which callback fired: SplashSkipListener after onDestroy,
 * SplashFinishListener after onClear. Either listener hides the content and moves on to
 * FinishActivity, reaching the layout through loadingBinding.
 */
package com.garlaTix.OOo.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import com.mykj.mjqlzs.R
import com.common.text.codec.StringDecoder
import app.analytics.core.AnalyticsManager
import app.binding.layout.LoadingBinding
import app.cache.EventReporter
import app.util3.AppUtils
import app.network.log.AppLog
import app.network.log.AppLog.TaggedLogger
import app.events2.EventDispatcher
import app.tasks.log.TaskFacade
import app.filter.entry.RequestConfig
import app.text.codec.StringCipher
import dialog.BaseBindingActivity
import dialog.PageViewModel
import java.util.concurrent.atomic.AtomicInteger

/**
 * 闪屏页Activity。
 */
class SplashActivity : BaseBindingActivity<LoadingBinding, PageViewModel>() {
    override fun usesDarkStatusBar(): Boolean {
        return true
    }

    private val finishCount = AtomicInteger(0)

    // 供闪屏回调类访问布局绑定
    internal val loadingBinding: LoadingBinding
        get() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These reports run in onCreate before the animation listener is attached, so they fire
        // again whenever the activity is recreated, for example after a configuration change.
        val text = StringCipher.decode(byteArrayOf(), 230)
        val label = StringCipher.decode(byteArrayOf(), 204)
        AppUtils.reportDecodedMapAlt(byteArrayOf(), 169, label, text)
        EventReporter.sendEvent(
            StringCipher.decode(byteArrayOf(), 62),
            mapOf(
                StringCipher.decode(byteArrayOf(), 211) to StringCipher.decode(byteArrayOf(), 108),
                StringCipher.decode(byteArrayOf(), 12) to StringCipher.decode(byteArrayOf(), 180)
            )
        )
        // Common parameters go to the analytics singleton as a two-entry map, apart from the
        // per-event map sent just above.
        AnalyticsManager.getInstance().trackCommonParameter(
            mapOf(
                StringDecoder.decode(byteArrayOf(), 133) to StringDecoder.decode(byteArrayOf(), 66),
                StringDecoder.decode(byteArrayOf(), 90) to StringDecoder.decode(byteArrayOf(), 199)
            )
        )
        // The listener is attached before playAnimation below, so the start callback that supplies
        // the bitmap is in place when playback begins.
        binding.progressAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Writes one info line through the logger from fetchConfig before the content is
                // revealed.
                fetchConfig().infoLine(StringDecoder.decode(byteArrayOf(), 248))
                val loadingContentView = binding.contentGroup
                // contentGroup becomes visible only here, once the animation has finished; both
                // second-stage listeners later set it to GONE before leaving the page.
                loadingContentView.visibility = View.VISIBLE
                // Calling this from onAnimationEnd ties the dispatch of the first task to the end
                // of the animation.
                setupTracking()
                binding.progressAnimation.removeAllUpdateListeners()
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // The launcher icon is decoded on the main thread each time the animation starts
                // and is handed to the animation under a fixed key.
                val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                binding.progressAnimation.updateBitmap(
                    StringCipher.decode(byteArrayOf(), 189), bitmap
                )
            }
        })
        binding.progressAnimation.playAnimation()
    }

    /**
     * Returns a logger from AppLog for one fixed tag; it is looked up again on each call rather
     * than stored.
     */
    private fun fetchConfig(): TaggedLogger {
        return AppLog.getLogger(StringDecoder.decode(byteArrayOf(), 65))
    }

    /**
     * Sends one event, then dispatches the first task with this activity as context; the anonymous
     * EventDispatcher chooses which second-stage listener runs.
     */
    private fun setupTracking() {
        EventReporter.sendEvent(
            StringCipher.decode(byteArrayOf(), 239), mapOf(
                StringCipher.decode(byteArrayOf(), 197) to StringDecoder.decode(byteArrayOf(), 148),
                StringCipher.decode(byteArrayOf(), 142) to StringCipher.decode(byteArrayOf(), 217)
            )
        )
        TaskFacade.getInstance()
            .dispatch(
                this,
                StringCipher.decode(byteArrayOf(), 250),
                object : EventDispatcher() {
                    // When the first task reports onDestroy, a second task is dispatched with
                    // SplashSkipListener, which leaves the splash for FinishActivity.
                    override fun onDestroy(config: RequestConfig) {
                        TaskFacade.getInstance()
                            .dispatch(
                                this@SplashActivity,
                                StringCipher.decode(byteArrayOf(), 92),
                                SplashSkipListener(this@SplashActivity)
                            )
                    }

                    // onAttach only sends a report; it neither advances nor ends the splash.
                    override fun onAttach(requestConfig: RequestConfig) {
                        super.onAttach(requestConfig)
                        val text = StringDecoder.decode(byteArrayOf(), 251)
                        val label = StringCipher.decode(byteArrayOf(), 75)
                        AppUtils.reportDecodedMap(byteArrayOf(), 208, label, text)
                    }

                    // onClear dispatches under a different key with SplashFinishListener, which
                    // also sends a report on attach before leaving.
                    override fun onClear(requestConfig: RequestConfig) {
                        TaskFacade.getInstance()
                            .dispatch(
                                this@SplashActivity,
                                StringCipher.decode(byteArrayOf(), 225),
                                SplashFinishListener(this@SplashActivity)
                            )
                    }
                }
            )
    }

    private fun registerListeners() {
        val taskFacade = TaskFacade
        taskFacade.getInstance().register(
            this,
            StringDecoder.decode(byteArrayOf(), 55),
            object : EventDispatcher() {
                override fun onStart(requestConfig: RequestConfig) {
                    finishCount.incrementAndGet()
                    setupTracking()
                }

                override fun onClear(requestConfig: RequestConfig) {
                    finishCount.incrementAndGet()
                    setupTracking()
                }
            })
        taskFacade.getInstance().register(
            this,
            StringCipher.decode(byteArrayOf(), 5),
            object : EventDispatcher() {
                override fun onStart(requestConfig: RequestConfig) {
                    finishCount.incrementAndGet()
                    setupTracking()
                }

                override fun onClear(requestConfig: RequestConfig) {
                    finishCount.incrementAndGet()
                    setupTracking()
                }
            })
    }
}
