/*
 * Collects every Identifiable provider from the core ServiceRegistry into a map keyed by each
 * provider's id, once, on first access to this object.
 */
package app.registry

import androidx.collection.ArrayMap
import app.base.DebugLog
import app.codec.StringDecoder
import app.core.service.ServiceRegistry
import app.model3.Identifiable
import com.app.res.strings.TextDecoder

object ServiceRegistry {
    val registry: ArrayMap<Any, Identifiable> = ArrayMap()

    init {
        val services: List<Identifiable> = ServiceRegistry.providersOf(Identifiable::class.java).all
        services.forEach { service ->
            val id = service.id
            // Duplicate ids overwrite, so the last provider in list order wins.
            registry[id] = service
            DebugLog.logDebug(
                StringDecoder.decode(byteArrayOf(), 212),
                TextDecoder.decode(byteArrayOf(), 74) + id
            )
        }
        StringDecoder.decode(byteArrayOf(), 69)
    }
}
