/*
 * Computes the area an activity can safely draw in by taking the decor view's visible display
 * frame and shrinking each edge by the cutout insets. Above API 28 the insets come from the
 * window's DisplayCutout. On API 26 through 28 a CutoutStrategy picked from the upper-cased device
 * brand measures them, and below API 26 no insets apply. hasCutout follows the same version split.
 */
package app.shortcut.compat

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.DisplayCutout
import androidx.annotation.RequiresApi
import com.common.util.text.StringDecoder
import java.lang.reflect.InvocationTargetException
import java.util.Locale

/**
 * 刘海适配工具类
 */
object CutoutUtils {
	@RequiresApi(api = Build.VERSION_CODES.O)
	private fun getStrategy(): CutoutStrategy {
		// Locale.ROOT keeps the upper-casing independent of the device's default locale.
		val brand = getBrand().uppercase(Locale.ROOT)
		// Brands matching none of the decoded names get the base strategy, which never reports a
		// cutout.
		return when (brand) {
			app.codec.StringDecoder.decode(byteArrayOf(), 148) -> LookupCutoutStrategy()
			app.codec.StringDecoder.decode(byteArrayOf(), 69) -> BadgeSupportChecker()
			StringDecoder.decode(byteArrayOf(), 188) -> FeatureCutoutStrategy()
			StringDecoder.decode(byteArrayOf(), 244) -> ClassLoaderCutoutStrategy()
			else -> CutoutStrategy()
		}
	}

	/**
	 * 可见区域减去刘海偏移后的区域
	 *
	 * @return Rect 安全区域
	 */
	@JvmStatic
	@Throws(IllegalAccessException::class, InvocationTargetException::class)
	fun getSafeInsets(activity: Activity): Rect {
		// safe 区域
		val frame = visibleFrame(activity)
		// 需要减去刘海
		val insets = when {
			// The comparison is strict, so API 28 itself takes the strategy path below.
			Build.VERSION.SDK_INT > Build.VERSION_CODES.P -> getCutoutInsetsApi28(activity)
			Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> getCutoutInsetsApi26(activity)
			else -> Rect(0, 0, 0, 0)
		}
		// Insets shrink the frame inward; frame (0, 0, 1080, 2340) with a top inset of 80 becomes
		// (0, 80, 1080, 2340).
		frame.left += insets.left
		frame.top += insets.top
		frame.right -= insets.right
		frame.bottom -= insets.bottom
		return frame
	}

	private fun logObject(o: Any) {
		// Writes o.toString() at debug level under a decoded tag.
		Log.d(app.codec.StringDecoder.decode(byteArrayOf(), 55), o.toString())
	}

	/**
	 * 获取刘海偏移量
	 *
	 * @return insets
	 */
	@RequiresApi(api = Build.VERSION_CODES.O)
	@Throws(IllegalAccessException::class, InvocationTargetException::class)
	private fun getCutoutInsetsApi26(activity: Activity): Rect {
		// A new strategy is built on every call.
		val strategy = getStrategy()
		// The rect is measured only when the strategy reports a cutout; otherwise an empty rect
		// means no change to the frame.
		return if (strategy.hasCutout(activity)) strategy.getCutoutRect(activity) else Rect()
	}

	@RequiresApi(api = Build.VERSION_CODES.P)
	private fun getCutoutInsetsApi28(activity: Activity): Rect {
		val cutout = getDisplayCutout(activity)
		// A null cutout means no cutout, so all four insets are 0.
		return if (cutout == null) Rect() else Rect(cutout.safeInsetLeft, cutout.safeInsetTop, cutout.safeInsetRight, cutout.safeInsetBottom)
	}

	@RequiresApi(api = Build.VERSION_CODES.P)
	private fun getDisplayCutout(activity: Activity): DisplayCutout? {
		// rootWindowInsets is null while the decor view is not attached, so calling this too early
		// throws.
		return (activity.window.decorView.rootWindowInsets
				?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 255))).displayCutout
	}

	/**
	 * 是否有刘海
	 */
	@JvmStatic
	@Throws(IllegalAccessException::class, InvocationTargetException::class)
	fun hasCutout(activity: Activity): Boolean {
		return when {
			Build.VERSION.SDK_INT > Build.VERSION_CODES.P -> {
				// Any non-null cutout counts, even one whose safe insets are all 0.
				getDisplayCutout(activity) != null
			}
			Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
				getStrategy().hasCutout(activity)
			}
			else -> false
		}
	}

	/**
	 * 获取手机品牌
	 *
	 * @return 手机品牌
	 */
	private fun getBrand(): String {
		return Build.BRAND
	}

	/**
	 * app内容可用区域
	 */
	private fun visibleFrame(activity: Activity): Rect {
		val rect = Rect()
		// The decor view fills rect in place with the window's visible display frame.
		activity.window.decorView.getWindowVisibleDisplayFrame(rect)
		return rect
	}
}
