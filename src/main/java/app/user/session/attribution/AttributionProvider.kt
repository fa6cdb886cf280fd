package app.user.session.attribution

import app.attribution.AttributionApi
import app.user.session.UserSessionManager

/** The attribution service, made on the session's client. */
object AttributionProvider {
    val api: AttributionApi by lazy { UserSessionManager.getClient().create(AttributionApi::class.java) }
}
