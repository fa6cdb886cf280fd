/*
 * Hands a position value to TaskFacade's dispatch and closes the activity when the dispatched work
 * reports a clear or destroy event. Before dispatching, onCreate records the launch intent and a
 * daily usage count.
 */
package com.app.ui.cache

import android.os.Bundle
import app.ui.base2.BaseActivity
import app.databinding6.SyncManager
import app.codec.StringDecoder
import app.tracking.intent.IntentTracker
import app.usage.DailyUsageTracker
import app.tasks.log.TaskFacade
import app.events2.EventDispatcher
import app.filter.entry.RequestConfig

class ViewCacheActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The configured position is used when present; otherwise a value from StringDecoder is
        // used.
        val midAd = SyncManager.getInstance().config?.midAdPos
            ?: StringDecoder.decode(byteArrayOf(), 221)

        IntentTracker.trackIntent(intent)
        DailyUsageTracker.instance.recordUsage()

        // Both callbacks call finish(), so the activity lives only until one of them fires.
        TaskFacade.instance.dispatch(this, midAd, object : EventDispatcher() {
            override fun onClear(request: RequestConfig) {
                super.onClear(request)
                finish()
            }

            override fun onDestroy(request: RequestConfig) {
                super.onDestroy(request)
                finish()
            }
        })
    }

    override fun release() {
        // no-op
    }
}
