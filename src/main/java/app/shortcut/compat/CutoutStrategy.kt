/*
 * Base strategy: it reports no cutout and reads the cutout height from a system dimension resource
 * found by a decoded name. Subclasses override detection or measurement and reuse
 * insetsForRotation, which places the height on the screen edge that matches the current display
 * rotation.
 */
package app.shortcut.compat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.Surface
import android.view.WindowManager
import com.common.util.text.StringDecoder
import java.lang.reflect.InvocationTargetException

@SuppressLint("DiscouragedApi", "InternalInsetResource")
open class CutoutStrategy {
	@Throws(IllegalAccessException::class, InvocationTargetException::class)
	open fun hasCutout(context: Context): Boolean {
		return false
	}

	open fun getCutoutRect(context: Context): Rect {
		// getIdentifier returns 0 when no such resource exists, so the height then falls back to
		// 0.
		val resourceId = context.resources.getIdentifier(StringDecoder.decode(byteArrayOf(), 122), app.codec.StringDecoder.decode(byteArrayOf(), 121), StringDecoder.decode(byteArrayOf(), 114))
		val cutoutHeight = if (resourceId > 0) context.resources.getDimensionPixelOffset(resourceId) else 0
		return insetsForRotation(context, cutoutHeight)
	}

	/**
	 * 按屏幕旋转方向把刘海高度放到对应的边
	 */
	fun insetsForRotation(context: Context, cutoutHeight: Int): Rect {
		// Null from getSystemService throws here rather than returning empty insets.
		val display = ((context.getSystemService(app.codec.StringDecoder.decode(byteArrayOf(), 113)) ?: throw NullPointerException(app.codec.StringDecoder.decode(byteArrayOf(), 68))) as WindowManager).defaultDisplay
		// The Rect holds edge thicknesses, not coordinates; height 80 at ROTATION_90 gives
		// Rect(80, 0, 0, 0), and ROTATION_180 gives no inset at all.
		return when (display.rotation) {
			Surface.ROTATION_0 -> Rect(0, cutoutHeight, 0, 0)
			Surface.ROTATION_90 -> Rect(cutoutHeight, 0, 0, 0)
			Surface.ROTATION_270 -> Rect(0, 0, cutoutHeight, 0)
			else -> Rect(0, 0, 0, 0)
		}
	}
}
