package app.recents.state

import app.logging.Logger2

/** The logger of the account and remote-config data paths. */
object DataLogger : Logger2() {
    /** The logger itself, as callers that take it for a singleton name it. */
    @JvmStatic
    val instance: DataLogger get() = this

}
