/*
 * Opens a screen that asks AdController to display the placement named in its args and passes each
 * result to the caller's listener. startActivity keeps the listener in a shared companion map
 * under a fresh id and puts only that id in the intent; onCreate reads the id back and looks up
 * the listener on every result. The screen finishes when display is refused or a result's source
 * is in ENDS.
 */
package com.quatetix.reader

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads.controller.AdController
import app.filter.entry.ConsentResult
import app.filter.entry.RequestConfig
import app.overlay.TaggedValue
import app.state.once.ValueConsumer
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shows the ad placement its args name and hands each of the ad's results to the listener the
 * opener gave; finishes when the ad is not shown or has ended.
 */
class ReaderActivity : AppCompatActivity() {

    data class ReaderArgs(val url: String) : Serializable

    private var requestId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id reads as 0, which never matches a stored entry because the first id handed
        // out is 1.
        requestId = intent.getIntExtra(EXTRA_ID, 0)
        val args = intent.getSerializableExtra(EXTRA_ARGS) as? ReaderArgs
        // Missing or mistyped args skip displayAd entirely, so shown is false and the screen
        // closes at once.
        val shown = args != null && AdController.getInstance().displayAd(args.url) { result ->
            listeners[requestId]?.accept(result)
            if (result.source in ENDS) finish()
        }
        if (!shown) finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false when the screen is destroyed for recreation, so the entry stays for
        // the new instance, which reads the same id.
        if (isFinishing) listeners.remove(requestId)
    }

    companion object {
        private const val EXTRA_ARGS = "reader_args"
        private const val EXTRA_ID = "reader_id"
        private val ENDS = setOf(ConsentResult.RESULT_CLOSED, ConsentResult.RESULT_FAILED, ConsentResult.FAILED, ConsentResult.DISMISSED)
        private val nextId = AtomicInteger()
        private val listeners = ConcurrentHashMap<Int, ValueConsumer<TaggedValue<RequestConfig>>>()

        @JvmStatic
        fun startActivity(context: Context, args: ReaderArgs, listener: ValueConsumer<TaggedValue<RequestConfig>>?) {
            val id = nextId.incrementAndGet()
            if (listener != null) listeners[id] = listener
            val intent = Intent(context, ReaderActivity::class.java)
                .putExtra(EXTRA_ARGS, args)
                .putExtra(EXTRA_ID, id)
            // A non-Activity context, such as the application, needs a new task to start an
            // activity.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
