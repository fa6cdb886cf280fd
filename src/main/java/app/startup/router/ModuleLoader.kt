package app.startup.router

/** The start's work record: [workName] keeps the store where the time of the first start is saved. */
object ModuleLoader {
    @JvmField
    val workName = Work(CacheStore.instance)

    class Work(val store: CacheStore)
}
