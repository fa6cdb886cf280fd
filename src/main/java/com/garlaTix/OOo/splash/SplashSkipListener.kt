/*
 * Second-stage splash callback dispatched after the first task reports onDestroy. Its onDestroy
 * and onClear both hide the content group, start FinishActivity and finish the splash; unlike
 * SplashFinishListener, it sends no report on attach.
 */
package com.garlaTix.OOo.splash

import android.content.Intent
import android.view.View
import app.events2.EventDispatcher
import app.filter.entry.RequestConfig
import com.ui.activity.FinishActivity

/**
 * 闪屏任务回调：结束或清除时隐藏内容区并进入下一页面。
 */
class SplashSkipListener(private val activity: SplashActivity) : EventDispatcher() {

    override fun onDestroy(config: RequestConfig) {
        val loadingContentView = activity.loadingBinding.contentGroup
        loadingContentView.visibility = View.GONE
        activity.startActivity(Intent(activity, FinishActivity::class.java))
        activity.finish()
    }

    override fun onClear(requestConfig: RequestConfig) {
        val loadingContentView = activity.loadingBinding.contentGroup
        loadingContentView.visibility = View.GONE
        activity.startActivity(Intent(activity, FinishActivity::class.java))
        activity.finish()
    }

}
