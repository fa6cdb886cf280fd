package app.databinding.impl.util

/** Calls a class's static methods by name. */
object ReflectionUtils {
    @JvmStatic
    fun getStatic(type: Class<*>, method: String, parameterTypes: Array<Class<*>>, vararg args: Any?): Any? =
        type.getMethod(method, *parameterTypes).invoke(null, *args)
}
