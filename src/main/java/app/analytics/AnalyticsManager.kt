/*
 * Passes named events to the core analytics singleton, using the context held by AppContextHolder.
 */
package app.analytics

import app.analytics.core.AnalyticsManager as CoreAnalytics
import app.common.AppContextHolder

/** Static entry to the app's analytics (app.analytics.core.AnalyticsManager) for named events. */
object AnalyticsManager {
    @JvmStatic
    fun logEvent(name: String, params: Map<String, String>) {
        // The params are copied into a HashMap, the type the core event call takes, so any Map can
        // be passed in.
        CoreAnalytics.getInstance().event(AppContextHolder.getContext(), name, HashMap(params))
    }

    @JvmStatic
    fun sendMessage(name: String) {
        CoreAnalytics.getInstance().event(AppContextHolder.getContext(), name)
    }
}
