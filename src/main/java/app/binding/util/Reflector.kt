package app.binding.util

import app.core.text.TextDecoder
import app.databinding.Logger
import com.common.text.codec.StringDecoder
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Lightweight wrapper around Java reflection
 * giving priority to declared fields and methods over public ones
 */
class Reflector {
    companion object Factory {
        private val lookupTag = StringDecoder.decode(byteArrayOf(), 112)

        fun create(c: Class<*>): Reflector {
            val reflector = Reflector()
            reflector.targetClass = c
            return reflector
        }
    }

    private var targetClass: Class<*>? = null

    /**
     * Field locator
     */
    private fun findField(name: String): Field? {
        return try {
            val field = targetClass!!.getDeclaredField(name)
            field.isAccessible = true
            field
        } catch (e: Exception) {
            try {
                val field = targetClass!!.getField(name)
                field.isAccessible = true
                field
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Method locator
     */
    private fun findMethod(name: String, types: Array<Class<*>>): Method? {
        return try {
            val method = targetClass!!.getDeclaredMethod(name, *types)
            method.isAccessible = true
            method
        } catch (e: Exception) {
            try {
                val method = targetClass!!.getMethod(name, *types)
                method.isAccessible = true
                method
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Resolves an array of types from the given array
     * instances, boxed values as their primitive types
     */
    private fun argTypesOf(args: Array<Any>): Array<Class<*>> = args.map { it.javaClass.kotlin.javaPrimitiveType ?: it.javaClass }.toTypedArray()

    /**
     * Gets a value (possibly null) from the field named by the
     * given string
     */
    fun <T> getField(o: Any? = null, name: String): T? {
        return try {
            val field = findField(name)
            field?.get(o) as? T
        } catch (e: Exception) {
            Logger.AppLog.warnPair(StringDecoder.decode(byteArrayOf(), 206), TextDecoder.decode(byteArrayOf(), 240) + e.message)
            null
        }
    }

    /**
     * Calls the method identified by the specified name
     * with the given arguments
     */
    fun <T> call(o: Any? = null, name: String, args: Array<Any>): T? {
        return try {
            val clazz = findMethod(name, argTypesOf(args))
            clazz?.invoke(o, *args) as? T
        } catch (e: Exception) {
            Logger.AppLog.warnPair(TextDecoder.decode(byteArrayOf(), 54), StringDecoder.decode(byteArrayOf(), 221) + e.message)
            null
        }
    }
}
