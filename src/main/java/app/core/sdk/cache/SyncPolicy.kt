package app.core.sdk.cache

/** Whether the start-up's sync policy is in force: off until [enforce] (the end of the start-up) puts it there. */
object SyncPolicy {
    private val config = Config()

    fun config(): Config = config

    fun enforce() {
        config.enabled = true
    }

    class Config {
        @Volatile
        internal var enabled = false

        fun isEnabled(): Boolean = enabled
    }
}
