/*
 * Reports whether the device has a display cutout by asking a class found at runtime, through
 * reflection, about two int flags and combining the answers. The class and method names come from
 * StringDecoder. A failed lookup turns into false, while access and invocation errors reach the
 * caller.
 */
package app.shortcut.compat

import android.annotation.SuppressLint
import android.content.Context
import app.common.util.text.codec.StringDecoder
import java.lang.reflect.InvocationTargetException

class BadgeSupportChecker : CutoutStrategy() {

    // Calls a static boolean method taking an int on a class looked up by reflection.
    @SuppressLint("PrivateApi")
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    private fun queryHiddenFlag(flag: Int): Boolean {
        return try {
            val clazz: Class<*> = try {
                // A missing class is logged and becomes null, which the elvis below turns into a
                // false result.
                Class.forName(StringDecoder.decode(byteArrayOf(), 236))
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
                null
            } ?: return false
            val projectRepresentative = clazz
            // Only a public method taking exactly one primitive int matches. Otherwise the
            // NoSuchMethodException caught below gives false.
            val method = projectRepresentative.getMethod(StringDecoder.decode(byteArrayOf(), 255), Int::class.javaPrimitiveType)

            method.invoke(projectRepresentative, flag) as Boolean
        } catch (stage: ClassNotFoundException) {
            stage.printStackTrace()
            false
        } catch (bucket: NoSuchMethodException) {
            bucket.printStackTrace()
            false
        }
    }

    // Both flags are always queried.
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun hasCutout(context: Context): Boolean = queryHiddenFlag(32) or queryHiddenFlag(8)
}
