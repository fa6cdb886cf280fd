/*
 * Opens screens through Router. Each public method builds a request from a route string produced
 * by StringDecoder, puts its arguments into the request's extras, and then navigates from the
 * given context. Most of them pass a private logger as the navigation callback, and each logger
 * writes a key pair to AppLog with the result's path appended. launchAppHome is the exception: it
 * goes through a plain Intent instead.
 */
package app.nav.launch2

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import android.content.Context
import android.content.Intent
import app.codec.StringDecoder
import app.lifecycle.core.Router
import app.lifecycle.session.InvokeResult
import app.network.log.AppLog
import app.util3.AppUtils
import kotlin.jvm.internal.Ref

object ScreenNavigator {

    /**
     * Navigation callback for showFragment.
     */
    private fun logLaunchResult(result: InvokeResult) {
        AppLog.logPair(
            com.text.codec.StringDecoder.decode(byteArrayOf(), 202),
            com.text.codec.StringDecoder.decode(byteArrayOf(), 182) + result.path
        )
    }

    fun createFragment(context: Context, uri: String): Fragment ? {
        val buf =
            try {
                // The lambda cannot assign a local val, so the fragment is carried out through
                // this holder. The method returns null if the callback has not run by the time
                // navigate returns, or if the instance is not a Fragment.
                val fragmentHolder = Ref.ObjectRef<Fragment>()
                Router.build(uri).navigate(context) { result: InvokeResult ->
                    fragmentHolder.element = result.instance as? Fragment
                }
                fragmentHolder.element
            } catch (e: Exception) {
                null
            }
        return buf
    }

    /**
     * Navigation callback for showDialog.
     */
    private fun logLaunchTarget(result: InvokeResult) {
        AppLog.logPair(
            com.text.codec.StringDecoder.decode(byteArrayOf(), 120),
            StringDecoder.decode(byteArrayOf(), 48) + result.path
        )
    }

    /**
     * The intent action comes from AppUtils combined with the package name, plus one added
     * category. Nothing catches errors, so a failure in startActivity reaches the caller.
     */
    fun launchAppHome(context: Context) {
        val uri = AppUtils.buildDecodedText(
            byteArrayOf(),
            85,
            StringBuilder().append(context.packageName)
        )
        val intent = Intent(uri).apply {
            addCategory(StringDecoder.decode(byteArrayOf(), 97))
        }
        context.startActivity(intent)
    }

    /**
     * Navigation callback for showWithArgument.
     */
    private fun logFragmentTag(result: InvokeResult) {
        AppLog.logPair(
            StringDecoder.decode(byteArrayOf(), 251),
            com.text.codec.StringDecoder.decode(byteArrayOf(), 44) + result.path
        )
    }

    /**
     * Returns the context only when it is a FragmentActivity. Any other context, such as an
     * application context, gives null.
     */
    fun asLifecycleOwner(context: Context): LifecycleOwner? {
        return context as? FragmentActivity
    }

    fun showDialog(
        context: Context,
        title: String,
        message: String = "",
        @ColorInt bgColor: Int? = null,
        @ColorInt textColor: Int? = null,
        function: (Router.Request) -> Unit = {}
    ) {
        val request = Router.build(
            com.text.codec.StringDecoder.decode(byteArrayOf(), 245)
        )

        request.extras.putString(
            StringDecoder.decode(byteArrayOf(), 53),
            title
        )

        request.extras.putString(
            com.text.codec.StringDecoder.decode(byteArrayOf(), 83),
            message
        )

        // putSerializable accepts a nullable Int, so a null color is still stored under its key.
        request.extras.putSerializable(
            com.text.codec.StringDecoder.decode(byteArrayOf(), 226),
            bgColor
        )

        request.extras.putSerializable(
            StringDecoder.decode(byteArrayOf(), 245),
            textColor
        )

        // The caller's function runs after the default extras are set, so it can overwrite any of
        // them before navigation.
        function.invoke(request)

        request.navigate(context, ::logLaunchTarget)
    }

    fun showFragment(
        context: Context,
        value: String, function: (Router.Request) -> Unit = {},
    ) {
        val request = Router.build(
            com.text.codec.StringDecoder.decode(byteArrayOf(), 232)
        )

        request.extras.putString(
            StringDecoder.decode(byteArrayOf(), 39),
            value
        )

        // As in showDialog, the caller's function can change or replace the value extra before
        // navigating.
        function.invoke(request)

        request.navigate(context, ::logLaunchResult)
    }

    fun showWithArgument(context: Context, value: String) {
        Router.build(
            StringDecoder.decode(byteArrayOf(), 115)
        ).apply {
            extras.putString(
                com.text.codec.StringDecoder.decode(byteArrayOf(), 27),
                value
            )
            navigate(context) { logFragmentTag(it) }
        }
    }
}
