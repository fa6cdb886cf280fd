/*
 * Builds a fragment by routing a name through Router and keeping whatever instance the navigation
 * callback receives; any exception is logged and yields null.
 */
package app.base

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import app.lifecycle.core.Router
import com.app.res.strings.TextDecoder
import kotlin.jvm.internal.Ref

object FragmentFactory {
    fun createFragment(
        context: Context,
        name: String,
    ): Fragment? {
        var fragment: Fragment? = null
        try {
            // ResultCapture fills this holder; it stays null if the callback never runs.
            val result = Ref.ObjectRef<Any?>()
            Router.build(name).navigate(
                context,
                ResultCapture(result)
            )
            // A non-Fragment instance throws here, and the catch turns that into a logged warning
            // and null.
            fragment = result.element as Fragment?
        } catch (e: Exception) {
            val message = TextDecoder.decode(byteArrayOf(), 143) + e.message
            DebugLog.logWarn(
                TextDecoder.decode(byteArrayOf(), 163),
                message
            )
        }
        return fragment
    }

    fun getApplication(): Application = AppGlobals.application
}
