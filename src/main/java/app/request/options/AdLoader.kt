package app.request.options

/** The loader a [ServiceInterface] hands out; [createDefault] gives the one used when no service is routed. */
class AdLoader {
    companion object {
        @JvmStatic
        fun createDefault(): AdLoader = AdLoader()
    }
}
