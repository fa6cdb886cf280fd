/*
 * Detects a cutout by calling a reflectively loaded class's static two-string lookup and comparing
 * the result with a decoded expected value. The height comes from one resource dimension. When
 * that is zero, the base strategy's resource is used instead. lookupValue answers its default on
 * any failure.
 */
package app.shortcut.compat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import com.common.util.text.StringDecoder

internal class LookupCutoutStrategy : CutoutStrategy() {
	override fun hasCutout(context: Context): Boolean {
		// On a failed lookup the default comes back, so the answer then depends only on how the
		// default compares with the expected string.
		val hasNotch = lookupValue(app.codec.StringDecoder.decode(byteArrayOf(), 183), StringDecoder.decode(byteArrayOf(), 40)) == app.codec.StringDecoder.decode(byteArrayOf(), 134)
		return hasNotch
	}

	override fun getCutoutRect(context: Context): Rect {
		val resourceId = context.resources.getIdentifier(StringDecoder.decode(byteArrayOf(), 85), StringDecoder.decode(byteArrayOf(), 90), StringDecoder.decode(byteArrayOf(), 9))
		// getDimensionPixelSize rounds to a whole pixel, whereas the base class truncates with
		// getDimensionPixelOffset.
		val cutoutHeight = if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
		// A missing resource or a zero dimension both fall back to the base resource.
		return if (cutoutHeight == 0) {
			super.getCutoutRect(context)
		} else insetsForRotation(context, cutoutHeight)
	}

	/**
	 * 通过反射按 key 取值, 失败时返回默认值
	 */
	@SuppressLint("PrivateApi")
	fun lookupValue(key: String, defaultValue: String): String {
		return try {
			val lookupClass = try {
				Class.forName(lookupClassName)
			} catch (e: Exception) {
				e.printStackTrace()
				// This returns from lookupValue itself, skipping the outer try.
				return defaultValue
			}
			// The target takes two String parameters: the key and the value to answer when the key
			// is unset.
			val method = lookupClass.getMethod(StringDecoder.decode(byteArrayOf(), 90), String::class.java, String::class.java)
			(method.invoke(lookupClass, key, defaultValue) ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 16))) as String
		} catch (e: Exception) {
			e.printStackTrace()
			defaultValue
		} catch (e: Throwable) {
			return defaultValue
		}
	}

	/**
	 * Set while the object is constructed, so it is already assigned by the time lookupValue runs.
	 */
	private val lookupClassName = app.codec.StringDecoder.decode(byteArrayOf(), 186)
}
