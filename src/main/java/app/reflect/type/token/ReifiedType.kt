package app.reflect.type.token

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Captures the type argument of a subclass (class X : ReifiedType<List<Y>>()), for Gson reads. */
abstract class ReifiedType<T> {
    fun getType(): Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
