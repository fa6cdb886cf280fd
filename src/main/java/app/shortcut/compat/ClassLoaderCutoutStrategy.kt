/*
 * Detects a cutout and its height by loading a class by a decoded name through the context's class
 * loader and calling its public no-argument methods by reflection. hasCutout hands off to
 * hasNotchByReflection, which turns a missing class or method into false. getCutoutRect reads a
 * flag and an int array, takes the array's second element as the height, and passes it to the
 * inherited insetsForRotation.
 */
package app.shortcut.compat

import android.content.Context
import android.graphics.Rect
import com.common.util.text.StringDecoder
import java.lang.reflect.InvocationTargetException

internal class ClassLoaderCutoutStrategy : CutoutStrategy() {
	/**
	 * Only a missing class or method is caught below, so IllegalAccessException and
	 * InvocationTargetException from the invoke reach the caller.
	 */
	@Throws(IllegalAccessException::class, InvocationTargetException::class)
	override fun hasCutout(context: Context): Boolean {
		return hasNotchByReflection(context)
	}

	@Throws(IllegalAccessException::class, InvocationTargetException::class)
	private fun hasNotchByReflection(context: Context): Boolean
	{
		return try
		{
			val aClass = context.classLoader.loadClass(app.codec.StringDecoder.decode(byteArrayOf(), 107))
			// invoke receives the Class object as its receiver, which reflection ignores when the
			// method is static.
			val flagMethod = aClass.getMethod(app.codec.StringDecoder.decode(byteArrayOf(), 137))
			(flagMethod.invoke(aClass) ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 237))) as Boolean
		}
		catch (e: ClassNotFoundException)
		{
			// A missing class or method means no cutout.
			e.printStackTrace()
			false
		}
		catch (e: NoSuchMethodException)
		{
			e.printStackTrace()
			false
		}
	}

	/**
	 * Unlike hasCutout, every exception is caught here, so any failure leaves the height at 0.
	 */
	override fun getCutoutRect(context: Context): Rect {
		var cutoutHeight = 0
		try {
			val aClass = context.classLoader.loadClass(app.codec.StringDecoder.decode(byteArrayOf(), 180))
			val flagMethod = aClass.getMethod(app.codec.StringDecoder.decode(byteArrayOf(), 47))
			val ret = (flagMethod.invoke(aClass) ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 181))) as Boolean
			val sizeMethod = aClass.getMethod(StringDecoder.decode(byteArrayOf(), 20))
			val size = (sizeMethod.invoke(aClass) ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 47))) as IntArray
			// Both methods have already been invoked, so a false flag still needs the size call to
			// succeed before this early return.
			if (!ret) return insetsForRotation(context, cutoutHeight)
			// The second array element is the height, so [100, 80] in portrait gives Rect(0, 80,
			// 0, 0).
			cutoutHeight = size[1].toString().toInt()
		} catch (e: ClassNotFoundException) {
			e.printStackTrace()
		} catch (e: NoSuchMethodException) {
			e.printStackTrace()
		} catch (e: Exception) {
			e.printStackTrace()
		}
		// Reached on success and after any caught failure; with height 0 every rotation yields an
		// all-zero rect.
		return insetsForRotation(context, cutoutHeight)
	}
}
