/*
 * Property delegate that caches the first non-null value obtained from primary, falling back to
 * secondary, and lets assignment replace the cached value.
 */
package app.databinding.extensions

import java.util.concurrent.Callable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Lazily takes its value from the primary source, falling back to the secondary one.
open class FallbackProperty<T>(
        private val secondary: Callable<T>,
        private val primary: Callable<T>
) : ReadWriteProperty<Any?, T> {

    private var cachedValue: T? = null
    
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (cachedValue == null) {
            cachedValue = primary.call()
        }
        // A null result is never cached, so both sources run again on the next read. If both
        // return null, the !! throws a NullPointerException.
        if (cachedValue == null) {
            cachedValue = secondary.call()
        }
        return cachedValue!!
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        cachedValue = value
    }

}
