package app.core.sdk.cache.event

/**
 * The start-up's events: [prepare] holds them back, [onAppInfoReady] lets them go, [start] sends the
 * analytics start event once the app info is ready, [onNewInstall] marks this run as a new install.
 */
object EventReporter {
    @Volatile
    private var ready = false

    @Volatile
    private var newInstall = false

    fun prepare() {
        ready = false
    }

    fun onAppInfoReady() {
        ready = true
    }

    fun onNewInstall() {
        newInstall = true
    }

    fun start() {
        if (ready) {
            app.analytics.events.EventReporter.sendStartEvent()
        }
    }
}
