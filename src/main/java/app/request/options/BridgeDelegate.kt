/*
 * Forwards every ServiceInterface call to an implementation that RouteTable looks up anew on each
 * call, so nothing is cached and a delegate registered later is picked up. When the lookup yields
 * null, actions do nothing and queries return false or an empty string. getLoader then falls back
 * to AdLoader.createDefault(), and startActivity and startService run directly on the given
 * context. onAgreementAccepted initializes the delegate with the application from
 * ApplicationHolder.
 */
package app.request.options

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.binding.RouteTable
import app.codec.StringDecoder

object BridgeDelegate : ServiceInterface {

    const val REQUEST_CODE = 100

    fun getDelegate(): ServiceInterface? {
        // The cast to a nullable type gives null when navigate returns null, but throws
        // ClassCastException if the route resolves to an object of another type.
        return RouteTable.navigate(StringDecoder.decode(byteArrayOf(), 72)) as ServiceInterface?
    }

    override fun track(context: Context, name: String?, params: String?) {
        getDelegate()?.track(context, name, params)
    }

    override fun getLoader(): AdLoader {
        return getDelegate()?.getLoader() ?: AdLoader.createDefault()
    }

    override fun canShow(activity: Activity): Boolean {
        return getDelegate()?.canShow(activity) ?: false
    }

    override fun clear() {
        getDelegate()?.clear()
    }

    override fun isReady(): Boolean {
        return getDelegate()?.isReady() ?: false
    }

    override fun getName(): String {
        return getDelegate()?.getName() ?: ""
    }

    override fun destroy() {
        getDelegate()?.destroy()
    }

    override fun startActivity(context: Context, intent: Intent) {
        // The delegate is fetched once, so the null check and the forwarded call use the same
        // lookup result.
        val delegate = getDelegate()
        if (delegate != null) {
            delegate.startActivity(context, intent)
        } else {
            // A non-Activity context needs a new task to start an activity
            if (context !is Activity) {
                // setFlags replaces any flags already on the intent with this single flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun startService(context: Context, intent: Intent) {
        val delegate = getDelegate()
        if (delegate != null) {
            delegate.startService(context, intent)
        } else {
            if (context !is Activity) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startService(intent)
        }
    }

    override fun initialize(context: Context) {
        getDelegate()?.initialize(context)
    }

    /** The user agreed to the agreement: the delegate starts. */
    fun onAgreementAccepted() = initialize(app.ui.base.ApplicationHolder.getApplication())

    /**
     * This no-argument overload sits beside the Context overload from ServiceInterface and runs
     * the same agreement path.
     */
    fun initialize() = onAgreementAccepted()

    fun getInstance() = this

    override fun setDebugMode(context: Context, debug: Boolean) {
        getDelegate()?.setDebugMode(context, debug)
    }

    override fun stop() {
        getDelegate()?.stop()
    }

    override fun setCallback(listener: EventListener) {
        getDelegate()?.setCallback(listener)
    }

    override fun setProgressCallback(callback: EventListener) {
        getDelegate()?.setProgressCallback(callback)
    }

    override fun isLoaded(): Boolean {
        return getDelegate()?.isLoaded() ?: false
    }

    override fun getVersion(): String {
        return getDelegate()?.getVersion() ?: ""
    }

    override fun release() {
        getDelegate()?.release()
    }

    override fun isAgreed(): Boolean {
        return getDelegate()?.isAgreed() ?: false
    }

    override fun requestAgreement(context: Context) {
        getDelegate()?.requestAgreement(context)
    }
}
