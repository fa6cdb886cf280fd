package app.inject.core.resolve

import java.util.ServiceLoader

/** Finds the implementation of a service interface among those the class path declares (java.util.ServiceLoader). */
object ServiceResolver {
    class Options {
        /** Where not empty, only an implementation whose class name ends with it is taken. */
        var qualifier: String = ""
    }

    class Request(private val service: Class<*>) {
        val options = Options()

        fun create(): Any? = ServiceLoader.load(service, service.classLoader)
            .firstOrNull { options.qualifier.isEmpty() || it.javaClass.name.endsWith(options.qualifier) }
    }

    fun resolve(service: Class<*>): Request = Request(service)
}
