package app.core.log

/** Sets the app's logging up: [init] switches the debug log of [app.core.LogConfig] on or off. */
object LogConfig {
    var tag: String = app.core.LogConfig.defaultTag
        private set

    fun init(tag: String, debug: Boolean) {
        this.tag = tag
        app.core.LogConfig.getInstance().debugEnabled = debug
    }
}
