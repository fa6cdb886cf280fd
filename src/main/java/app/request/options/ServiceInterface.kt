/*
 * Declares what a routed service must provide: event tracking, starting activities and services,
 * setup and debug mode, callbacks, state and agreement queries, and teardown through stop, clear,
 * release and destroy.
 */
package app.request.options

import android.app.Activity
import android.content.Context
import android.content.Intent

/** The service that [BridgeDelegate] hands each call on to, found through its route. */
interface ServiceInterface {
    /**
     * name and params may be null, so implementations must accept both.
     */
    fun track(context: Context, name: String?, params: String?)
    fun getLoader(): AdLoader
    fun canShow(activity: Activity): Boolean
    fun clear()
    fun isReady(): Boolean
    fun getName(): String
    fun destroy()
    fun startActivity(context: Context, intent: Intent)
    fun startService(context: Context, intent: Intent)
    fun initialize(context: Context)
    fun setDebugMode(context: Context, debug: Boolean)
    fun stop()
    fun setCallback(listener: EventListener)
    fun setProgressCallback(callback: EventListener)
    fun isLoaded(): Boolean
    fun getVersion(): String
    fun release()
    fun isAgreed(): Boolean
    fun requestAgreement(context: Context)
}
