package app.recents.state

import app.logging.BaseLogger

/** The logger of the account and remote-config data paths. */
object DataLogger : BaseLogger() {
    /** The logger itself, as callers that take it for a singleton name it. */
    @JvmStatic
    val instance: DataLogger get() = this

}
