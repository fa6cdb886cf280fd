package app.core.service

import java.util.ServiceLoader

/** Finds the implementations of a service interface that the app declares (META-INF/services). */
object ServiceRegistry {
    fun <T> providersOf(service: Class<T>): Providers<T> =
        Providers(ServiceLoader.load(service, service.classLoader).toList())

    class Providers<T>(val all: List<T>)
}
