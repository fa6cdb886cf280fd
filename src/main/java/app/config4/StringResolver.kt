package app.config4

/** Resolves the JSON key named by a field annotation; keys are stored as written. */
object StringResolver {
    @JvmStatic
    fun resolve(value: String): String? = value.ifEmpty { null }
}
