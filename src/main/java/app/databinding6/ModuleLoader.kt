package app.databinding6

/** The launch state that an opening intent sets: whether it named a module, and whether that is the debug one. */
class ModuleLoader private constructor() {
    @Volatile
    var debug = false

    @Volatile
    var started = false

    companion object {
        @JvmStatic
        val instance by lazy { ModuleLoader() }
    }
}
