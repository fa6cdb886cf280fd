/*
 * Calls methods and reads fields by reflection on one class held in the object's shared state.
 * setTargetClass must run before call or getFieldValue, and that class stays set for every later
 * caller until it is replaced. Each lookup tries declared members first, then public ones
 * including inherited ones, and makes the match accessible. A failed lookup or invocation is
 * printed or logged and gives a null result.
 */
package app.reflect

import app.network.log.AppLog
import app.util3.codec.StringCipher
import com.guard.strings.core.StringDecoder
import java.lang.reflect.Field
import java.lang.reflect.Method

object Reflector2 {
    private val tag = StringDecoder.decode(byteArrayOf(), 187)
    /**
     * Null until setTargetClass runs. The lookups dereference it with !!, and the exception that
     * follows is caught by their own handlers, so they return null.
     */
    private var targetClass: Class<*>? = null

    fun <T> call(target: Any? = null, methodName: String, args: Array<Any>): T? {
        return try {
            // Parameter types are the arguments' exact runtime classes. A method whose parameter
            // is declared as a supertype or interface of an argument's class is therefore not
            // found.
            val method = findMethod(methodName, args.toClasses())
            // If no method was found, the result is null with no log entry here, because
            // findMethod has already printed its stack trace.
            method?.invoke(target, *args)
        } catch (e: Exception) {
            AppLog.warnPair(StringDecoder.decode(byteArrayOf(), 24), StringCipher.decode(byteArrayOf(), 20) + e.message)
            null
        } as T
    }

    /**
     * Returns the same object so the target can be set and a call made in one chain.
     */
    fun setTargetClass(clazz: Class<*>): Reflector2 = also { targetClass = clazz }

    // Falls back to public (also inherited) methods when no declared method matches.
    private fun findMethod(methodName: String, paramTypes: Array<Class<*>>): Method? {
        return try {
            targetClass!!.getDeclaredMethod(methodName, *paramTypes).apply { isAccessible = true }
        } catch (e: Exception) {
            try {
                targetClass!!.getMethod(methodName, *paramTypes).apply { isAccessible = true }
            } catch (error: Exception) {
                error.printStackTrace()
                null
            }
        }
    }

    private fun Array<Any>.toClasses(): Array<Class<*>> {
        return map { it::class.java }.toTypedArray()
    }

    // Falls back to public (also inherited) fields when no declared field matches.
    private fun findField(fieldName: String): Field? {
        return try {
            targetClass!!.getDeclaredField(fieldName).apply { isAccessible = true }
        } catch (e: Exception) {
            try {
                targetClass!!.getField(fieldName).apply { isAccessible = true }
            } catch (error: Exception) {
                error.printStackTrace()
                null
            }
        }
    }

    fun <T> getFieldValue(target: Any? = null, fieldName: String): T? {
        return try {
            val field = findField(fieldName)
            // A null target reads a static field. A field that is not found yields null without
            // reaching the log call below.
            field?.get(target)
        } catch (e: Exception) {
            AppLog.warnPair(StringDecoder.decode(byteArrayOf(), 109), StringDecoder.decode(byteArrayOf(), 69) + e.message)
            null
        } as T
    }
}
