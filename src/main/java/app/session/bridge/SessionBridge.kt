package app.session.bridge

import java.util.UUID

/** The id of this run of the app, made once when first asked for. */
class SessionBridge private constructor() {
    val id: String = UUID.randomUUID().toString()

    companion object {
        private val holder by lazy { SessionBridge() }

        @JvmStatic
        fun getInstance(): SessionBridge = holder
    }
}
