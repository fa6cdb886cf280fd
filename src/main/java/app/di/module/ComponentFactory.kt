package app.di.module

/** The app component: built once at the start from its [AppWrapper] module, it hands the module's parts out. */
class ComponentFactory private constructor(val appWrapper: AppWrapper) {

    fun appContainer(): AppContainer = appWrapper

    class Builder {
        private var appWrapper: AppWrapper? = null

        fun appWrapper(appWrapper: AppWrapper): Builder {
            this.appWrapper = appWrapper
            return this
        }

        fun build(): ComponentFactory =
            ComponentFactory(checkNotNull(appWrapper) { AppWrapper::class.java.name })
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
