package app.cache.worker

/** Values handed from one page to the next; [popValue] takes a value out once. */
class BackgroundCache {
    private val values = HashMap<String, Any?>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> popValue(key: String): T? = values.remove(key) as T?

    companion object {
        @get:JvmName("currentInstance")
        @set:JvmName("setCurrentInstance")
        var instance: BackgroundCache? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): BackgroundCache = instance ?: BackgroundCache().also { instance = it }
    }
}
