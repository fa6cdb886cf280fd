package app.init

import app.codec.StringDecoder

abstract class ValueHolder<T : Any> {
    @Volatile private var cachedValue: T? = null
    private val lock = Any()

    fun peekCachedValue(): T? = cachedValue

    fun setCachedValue(value: T?) {
        cachedValue = value
    }

    // Returns the cached value, creating and caching a new one under the lock when none is set.
    fun getOrCreate(): T {
        val current = cachedValue
        if (current != null) {
            return current
        }
        synchronized(lock) {
            cachedValue?.let { return it }
            val created = createValue()
            cachedValue = created
            return created
        }
    }

    abstract fun createValue(): T

    fun replaceCachedValue(value: T?) {
        cachedValue = value
    }

    companion object {
        @JvmField
        val DEFAULT_NAME: String = StringDecoder.decode(byteArrayOf(), 241)
    }
}
