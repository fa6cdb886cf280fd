package app.session.bridge

import java.util.UUID

/** The id of this run of the app, made once when first asked for. */
class SessionBridge private constructor() {
    val id: String = UUID.randomUUID().toString()

    /** When the app was last brought to the front (0 until then). */
    var resumedAt: Long = 0L
        private set

    companion object {
        private val holder by lazy { SessionBridge() }

        @JvmStatic
        fun getInstance(): SessionBridge = holder

        /** Notes that the app was brought to the front. */
        @JvmStatic
        fun notifyResumed() {
            holder.resumedAt = System.currentTimeMillis()
        }
    }
}
