/*
 * Frame layout that, once content size and fit mode 4 are set, lays its first child out at that
 * fixed size and scales it evenly so its width fills the available width. onMeasure computes the
 * scale and the matching height before onLayout applies it. For any other mode, or when a content
 * dimension is not positive, plain FrameLayout measuring and layout apply.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.strings.codec.decoder.StringDecoder

class AspectFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
	private var contentHeight: Int = 0
	private var contentWidth: Int = 0
	private var fitMode: Int = 0
	private var scale: Float = 1f
	/**
	 * Scale goes back to 1 until the next measure pass; each call adds another child, but only
	 * child 0 is scaled.
	 */
	fun setContent(childView: View, contentWidth: Int, contentHeight: Int, fitMode: Int) {
		this.contentWidth = contentWidth
		this.contentHeight = contentHeight
		this.fitMode = fitMode
		scale = 1.0f
		addView(childView)
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		if (shouldScaleToFit()) {
			layoutScaledChild(left, top, right, bottom)
		} else {
			super.onLayout(changed, left, top, right, bottom)
		}
	}

	private fun shouldScaleToFit(): Boolean {
		// Requiring both sizes to be positive also keeps measureScaledChild from dividing by a
		// zero contentWidth.
		return fitMode == 4 && contentWidth > 0 && contentHeight > 0
	}

	// Lays the child out at its content size, centered, and scales it to the available space
	private fun layoutScaledChild(left: Int, top: Int, right: Int, bottom: Int) {
		val firstChild = getChildAt(0) ?: return
		val rightLeft = right - left
		val bottomTop = bottom - top
		val widthPadding = (rightLeft - paddingStart) - paddingEnd
		val heightPadding = (bottomTop - paddingTop) - paddingBottom
		// Example: content 1080 wide in 540 px without padding gives an offset of 270, so the
		// child spans -270 to 810; its centre matches the frame's, and scaling about the default
		// centre pivot shrinks it to fit.
		val widthOffset = (contentWidth - widthPadding) / 2
		val heightOffset = (contentHeight - heightPadding) / 2
		firstChild.scaleX = scale
		firstChild.scaleY = scale
		firstChild.layout(-widthOffset + paddingStart, -heightOffset + paddingTop, (rightLeft + widthOffset) - paddingEnd, (bottomTop + heightOffset) - paddingBottom)
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		if (shouldScaleToFit()) {
			measureScaledChild(widthMeasureSpec, heightMeasureSpec)
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		}
	}

	// Scale follows the available width; the height keeps the content's aspect ratio
	private fun measureScaledChild(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		val firstChild = getChildAt(0) ?: return
		val width = View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
		var offset = (width - paddingStart) - paddingEnd
		// Example: 720 px of width without padding and content 1080x1920 give scale 0.6667 and a
		// measured height of 1280.
		val ratio = offset.toFloat() / contentWidth
		scale = ratio
		offset = ((contentHeight * ratio).toInt() + paddingTop) + paddingBottom
		setMeasuredDimension(width, offset)
		// The child is measured at its unscaled content size; only the scaleX/scaleY set during
		// layout make it look smaller.
		firstChild.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY))
	}

	companion object {
		@JvmField
		val DEFAULT_TAG = StringDecoder.decode(ByteArray(0), 73)
	}
}
