/*
 * Wraps an object or a class so that its fields can be read and written, and its methods called,
 * by name through Java reflection. Each wrapper holds a target and an optional type. resolveClass
 * picks the class to search, and findField and findMethod look up public members first, then
 * declared members up the superclass chain, forcing access. Values read and call results come back
 * in new Reflector instances, so calls can be chained, and lookup or invocation failures are
 * rethrown as ReflectionException.
 */
package app.reflect

import app.recents.state.ReflectionException
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Modifier

class Reflector {
    companion object Factory {
        fun forClass(clazz: Class<*>): Reflector {
            return Reflector(clazz)
        }

        fun forObject(obj: Any?): Reflector {
            return Reflector(obj)
        }

        fun forObjectAs(obj: Any?, type: Class<*>): Reflector {
            return Reflector(obj, type)
        }

        fun forClassName(name: String): Reflector {
            return Reflector(loadClass(name))
        }

        /**
         * Maps each argument to its runtime class, with NullType standing for nulls; for example,
         * arrayOf(1, null) gives the Integer class followed by the NullType class.
         */
        private fun toClassArray(values: Array<Any?>): Array<Class<*>> {
            val list = ArrayList<Class<*>>()

            for (v in values) {
                val t = if (null == v) NullType::class.java else v::class.java

                list.add(t)
            }

            return list.toTypedArray()
        }

        /**
         * Lets a Reflector be passed as a value, so its target is stored rather than the wrapper
         * itself.
         */
        private fun unwrapValue(value: Any?):Any? {
            if (value is Reflector) {
                return value.getTarget()
            }

            return value
        }

        /**
         * Turns on access so that private or protected members can be read, set or invoked.
         */
        private fun <T: AccessibleObject> forceAccessible(item: T): T {
            if (!item.isAccessible) {
                item.isAccessible = true
            }

            if (item is Member && Modifier.isPublic(item.modifiers) && Modifier.isPublic(item.declaringClass.modifiers)) {
            }

            return item
        }

        // doesn't throw
        private fun loadClass(name: String): Class<*>? {
            return try {
                Class.forName(name)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * When set, type overrides the target's runtime class for every member lookup.
     */
    private var type: Class<*>? = null
    private var target: Any? = null
    /**
     * Marks the target as a Class, which resolveClass returns as the class to search.
     */
    private var targetIsClass = false

    // for static access
    constructor(clazz: Class<*>?) {
        type = clazz
        target = clazz
        targetIsClass = true
    }

    // used with static & instance
    constructor(target: Any?) {
        this.type = target?.let { it::class.java }
        this.target = target
        this.targetIsClass = false
    }

    // used with static & instance
    constructor(target: Any?, type: Class<*>?) {
        // Lets callers search a chosen supertype instead of the runtime class of target.
        this.type = type
        this.target = target
        this.targetIsClass = false
    }


    /**
     * getField finds public fields, including inherited ones. Otherwise getDeclaredField is tried
     * on each class from the resolved one up to the top of the hierarchy, and if none has the
     * field the first exception is wrapped.
     */
    private fun findField(name: String): Field {
        var c: Class<*>? = resolveClass()

        try {
            return forceAccessible(c!!.getField(name))
        } catch (e1: Exception) {
            while (true) {
                try {
                    return forceAccessible(c!!.getDeclaredField(name))
                } catch (e2: Exception) {
                    c = c?.superclass ?: break
                }
            }

            throw ReflectionException(cause = e1)
        }
    }

    private fun readField(name: String): Reflector {
        val field = findField(name)
        // For a static field, Field.get ignores the receiver, so a Class target works here.
        val value = field.get(target)

        return forObject(value)
    }

    fun call(name: String): Reflector {
        return call(name, arrayOf())
    }

    fun setField(name: String, value: Any?) {
        val field = findField(name)
        val unwrapped = unwrapValue(value)

        field.set(target, unwrapped)
    }


    fun getTarget():Any? = target

    /**
     * A set type wins. Otherwise a Class target is returned as is, any other target yields its
     * runtime class, and a null target yields null.
     */
    fun resolveClass(): Class<*>? {
        type?.let {
            return it
        }

        val c = if (targetIsClass) target as Class<*> else target?.let { it::class.java }

        return c
    }

    /**
     * Searches the same way as findField, but the parameter types must match exactly, and only
     * NoSuchMethodException moves the search to the superclass.
     */
    fun findMethod(name: String, params: Array<Class<*>>): Method {
        var c: Class<*>? = resolveClass()

        try {
            return forceAccessible(c!!.getMethod(name, *params))
        } catch (e1: Exception) {
            while (true) {
                try {
                    return forceAccessible(c!!.getDeclaredMethod(name, *params))
                } catch (e2: NoSuchMethodException) {
                    c = c?.superclass ?: break
                }
            }

            throw ReflectionException(message = e1.message)
        }
    }

    fun <T> get(name: String): T {
        // A null field value fails at the !!, and the cast to T is unchecked.
        return readField(name).getTarget()!! as T
    }

    fun call(name: String, values: Array<Any?>): Reflector {
        return call(name, toClassArray(values), values)
    }

    /**
     * Tries the given params first, then the types inferred from values.
     */
    fun call(name: String, params: Array<Class<*>>, values: Array<Any?>): Reflector {
        val args = toClassArray(values)
        val method:Method = try {
            try {
                findMethod(name, params)
            } catch (e1: Exception) {
                findMethod(name, args)
            }
        } catch (e2: Exception) {
            throw ReflectionException(cause = e2)
        }

        try {
            // A void method returns a wrapper around the same target so that calls can chain,
            // while other methods wrap their returned value.
            return if (method.returnType == Void.TYPE) {
                method.invoke(target, *values)
                forObject(target!!)
            } else {
                forObject(method.invoke(target, *values))
            }
        } catch (e1: Exception) {
            throw ReflectionException(cause = e1)
        }
    }

    // stands in as the parameter type of null arguments
    inner class NullType
}
