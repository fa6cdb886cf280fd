package app.host2

import app.bridge.Bridge
import app.inject.core.resolve.ServiceResolver

object ServiceLocator {
    val serviceLazy: Lazy<Bridge?> = lazy {
        val builder = ServiceResolver.resolve(Bridge::class.java)
        val qualifier = ""
        // Only a non-empty qualifier is applied to the lookup.
        if (qualifier.isNotEmpty()) {
            builder.options.qualifier = qualifier
        }
        builder.create() as Bridge?
    }
}
