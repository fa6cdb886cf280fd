package app.trace.tracking

import app.ads.config.AdRequest
import app.ads.controller.ConfigManager
import app.trace.report.AdAction

/** Describes ad requests for the logs and marks the actions they went through. */
object RequestTracker {

    fun describe(request: AdRequest?): String = request?.toString() ?: ""

    /** Ads of the types listed in [ConfigManager.stringsB] are kept in the ad cache. */
    fun isTrackedType(type: String): Boolean = ConfigManager.getInstance().stringsB.contains(type)

    /** Keeps on the request when it went through the action. */
    fun markEvent(request: AdRequest, action: AdAction) {
        request.addEvent(action.name, System.currentTimeMillis().toString())
    }
}
