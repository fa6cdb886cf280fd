/*
 * Image view that loads a URL through the shared image loader after layout, using the laid-out
 * size or a fixed fallback. setImageUrl stores the URL and clears the pending flag, so the next
 * onLayout issues a single load.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.codec.StringDecoder
import app.common.DisplayUtils
import app.image.loader2.DelegatingImageLoader
import java.util.concurrent.atomic.AtomicBoolean

class UrlImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
	/**
	 * Set once a load has been issued for the current URL; compareAndSet in onLayout stops
	 * repeated layout passes from loading again.
	 */
	private val pendingLoad = AtomicBoolean(false)
	private var imageUrl: String = ""
	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		super.onLayout(changed, left, top, right, bottom)
		// Load once per URL, sized to the view, or to a fallback size while the view has no size
		if (imageUrl.length > 0 && pendingLoad.compareAndSet(false, true)) {
			val width = right - left
			val height = bottom - top
			// Example: a 300x0 view requests 300x300, since the larger side is used for both; the
			// 360x640 dp fallback applies only when both sides are zero.
			if (width > 0 || height > 0) {
				val widthHeight = Math.max(width, height)
				DelegatingImageLoader.instance.loadIntoViewSimple(this, imageUrl, 0, widthHeight, widthHeight)
				return
			}
			val fallbackWidth = DisplayUtils.dpToPx(360.0f)
			val fallbackHeight = DisplayUtils.dpToPx(640.0f)
			DelegatingImageLoader.instance.loadIntoViewSimple(this, imageUrl, 0, fallbackWidth, fallbackHeight)
		}
	}

	fun setImageUrl(url: String) {
		// Setting the same URL again causes no reload; a new URL re-arms the flag and forces a
		// layout pass so onLayout can load it.
		if (url.equals(imageUrl)) {
			return
		}
		imageUrl = url
		pendingLoad.set(false)
		requestLayout()
	}

	companion object {
		@JvmField
		val DEFAULT_TAG = StringDecoder.decode(ByteArray(0), 126)
	}
}
