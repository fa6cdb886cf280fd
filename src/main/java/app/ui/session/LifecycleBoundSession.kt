/*
 * Shows a media slot's view inside an overlay and ties it to the hosting screen's lifecycle.
 * bindSession loads and binds the slot's view, mutes it, observes the lifecycle owner found from
 * the context and registers a listener whose action results are dispatched as overlay results.
 * After that, render re-attaches the stored slot, destruction dispatches one dismissal, and reset
 * removes the observer and releases the slot.
 */
package app.ui.session

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ads.config.AdInteractionListener
import app.codec.StringDecoder
import app.filter.entry.ConsentResult
import app.lifecycle.binding.activity.ActivityResolver
import app.lifecycle.mainthread.TaggedLogger
import app.logging.channel.LogChannel
import app.logging.logWarn
import app.overlay.OverlayPresenter
import app.config5.SessionConfig
import app.trace.report.AdAction
import app.trace.report.MediaSlot
import app.util3.AppUtils

class LifecycleBoundSession(val context: Context) : OverlayPresenter(context), LifecycleObserver {
	private var session: MediaSlot? = null
	override fun render() {
		if (session != null) {
			session!!.tryAttach()
		}
	}

	/**
	 * Returns false without storing the slot if any step throws, so render ignores a slot whose
	 * binding failed.
	 */
	fun bindSession(session: MediaSlot): Boolean {
		try {
			val source = session.getOwner()
			val lifecycleOwner = owner
			val mediaSessionListener = SessionListener(source.key)
			bind(source, session.loadView(context, source.key, lifecycleOwner, mediaSessionListener))
			session.setMuted(true)
			// Without a lifecycle owner nothing is observed, so ON_DESTROY will not reach
			// onDestroy for this session.
			if (lifecycleOwner != null) {
				lifecycleOwner.lifecycle?.addObserver(this)
			}
			// The same listener is registered under the slot's ad item, so interaction events for
			// that item flow into dispatch.
			AdInteractionListener.obtain().putListenerById(session.getAdItem(), mediaSessionListener)
			this.session = session
			return true
		} catch (e: Exception) {
			e.printStackTrace()
			return false
		}
	}

	/**
	 * Resolved again on every access, so reset removes the observer from whatever owner the
	 * context resolves to at that moment.
	 */
	private val owner: LifecycleOwner?
		get() = ActivityResolver.findLifecycleOwner(context)

	@OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
	fun onDestroy() {
		logWarn(SessionConfig.instance, StringDecoder.decode(ByteArray(0), 161), StringDecoder.decode(ByteArray(0), 164))
		// compareAndSet makes the dismissal dispatch happen at most once, even if destruction is
		// reported again.
		if (dismissed.compareAndSet(false, true)) {
			dispatch(ConsentResult.DISMISSED, "")
		}
	}

	override fun reset() {
		val lifecycleOwner = owner
		// Detaching first means a later ON_DESTROY no longer triggers a dismissal for a slot that
		// was already released.
		lifecycleOwner?.lifecycle?.removeObserver(this)
		if (session != null) {
			session!!.release()
		}
		session = null
	}

	inner class SessionListener(tag: String) : TaggedLogger(tag) {
		override fun setAction(action: AdAction, id: String) {
			super.setAction(action, id)
			val logTag = com.strings.codec.decoder.StringDecoder.decode(ByteArray(0), 176)
			val builder = StringBuilder().append(StringDecoder.decode(ByteArray(0), 176)).append(action)
			logWarn(LogChannel.instance, logTag, AppUtils.appendDecodedStrBuild(ByteArray(0), 18, builder, id))
			// Actions without a result are only logged; those with one are forwarded to the outer
			// presenter together with the id.
			val result = action.result
			if (result != null) {
				this@LifecycleBoundSession.dispatch(result, id)
			}
		}
	}

	companion object {
		@JvmField
		val DEFAULT_TAG = com.strings.codec.decoder.StringDecoder.decode(ByteArray(0), 155)
	}
}
