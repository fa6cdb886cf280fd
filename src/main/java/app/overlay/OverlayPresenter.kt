/*
 * Base presenter for an overlay: bind stores the entry and host and creates a fresh RequestConfig
 * from the entry's key, attach stores the view and listener, and dispatch logs each action then
 * forwards it with that state to the listener. Subclasses supply render. Actions with ordinal 6 or
 * 7 reset the presenter and hide its view.
 */
package app.overlay

import android.content.Context
import android.view.View
import app.config5.SessionConfig
import app.filter.entry.ConsentResult
import app.filter.entry.HeaderEntry
import app.filter.entry.RequestConfig
import app.state.once.ValueConsumer
import app.strings.StringConcat
import com.text.codec.core.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

abstract class OverlayPresenter(context: Context) {

    /**
     * Reading config, host or state before bind throws UninitializedPropertyAccessException.
     */
    lateinit var config: HeaderEntry
    lateinit var host: OverlayHost
    lateinit var state: RequestConfig

    private var view: View? = null
    var listener: ValueConsumer<TaggedValue<RequestConfig>>? = null

    var dismissed = AtomicBoolean(false)

    fun attach(view: View, listener: ValueConsumer<TaggedValue<RequestConfig>>) {
        this.view = view
        this.listener = listener
    }

    fun isDismissed() = dismissed.get()

    abstract fun render()

    open fun reset() {
        dismissed.set(true)
        listener = null
        view = null
    }

    fun bind(config: HeaderEntry, host: OverlayHost) {
        this.config = config
        this.host = host

        this.state = RequestConfig(config.key)
    }

    fun dispatch(action: ConsentResult, message: String) {
        SessionConfig.warn(
            app.codec.StringDecoder.decode(byteArrayOf(), 118),
            StringConcat.buildWithSuffix(
                byteArrayOf(), 61,
                StringBuilder().append(app.codec.StringDecoder.decode(byteArrayOf(), 114)).append(action),
                message
            )
        )

        // Local copies are taken because reset nulls both fields, yet the view must still be
        // hidden and the listener still notified.
        val view = view
        val listener = listener
        when (action.ordinal) {
            6, 7 -> {
                reset()
                view?.visibility = View.GONE
            }

            else -> {}
        }
        (listener ?: return).accept(
            TaggedValue(state, action, message))
    }

    companion object {
        val TAG: String = StringDecoder.decode(byteArrayOf(), 206)
    }
}
