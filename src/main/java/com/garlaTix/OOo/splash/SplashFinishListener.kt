/*
 * Second-stage splash callback. On onDestroy or onClear it hides the splash content group, opens
 * FinishActivity and finishes the splash activity. On onAttach it sends a report through AppUtils
 * and does not navigate.
 */
package com.garlaTix.OOo.splash

import android.content.Intent
import android.view.View
import app.events2.EventDispatcher
import app.filter.entry.RequestConfig
import app.text.codec.StringCipher
import app.util3.AppUtils
import com.ui.activity.FinishActivity
import com.common.text.codec.StringDecoder

/**
 * 闪屏任务回调：结束或清除时隐藏内容区并进入下一页面，附加时上报日志。
 */
class SplashFinishListener(private val activity: SplashActivity) : EventDispatcher() {

    /**
     * Calling finish after startActivity removes the splash from the back stack, so Back from
     * FinishActivity does not return to it.
     */
    override fun onDestroy(config: RequestConfig) {
        val loadingContentView = activity.loadingBinding.contentGroup
        loadingContentView.visibility = View.GONE
        activity.startActivity(Intent(activity, FinishActivity::class.java))
        activity.finish()
    }

    override fun onAttach(requestConfig: RequestConfig) {
        super.onAttach(requestConfig)
        val text = StringCipher.decode(byteArrayOf(), 37)
        val label = StringDecoder.decode(byteArrayOf(), 188)
        AppUtils.reportDecodedMapAlt(byteArrayOf(), 17, label, text)
    }

    /**
     * Repeats the steps of onDestroy, so either outcome of the task leads to FinishActivity.
     */
    override fun onClear(requestConfig: RequestConfig) {
        val loadingContentView = activity.loadingBinding.contentGroup
        loadingContentView.visibility = View.GONE
        activity.startActivity(Intent(activity, FinishActivity::class.java))
        activity.finish()
    }
}
