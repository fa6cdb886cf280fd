/*
 * Opens the privacy, terms and about pages, each by handing the context and two decoded strings to
 * NavigationHelper.open.
 */
package app.appopen

import android.content.Context
import app.codec.StringDecoder
import com.strings.codec.core.TextDecoder

/**
 * Holds no state, so callers use it directly without creating an instance.
 */
object PageLauncher {

    fun openPrivacy(context: Context) {
        NavigationHelper.open(
            context,
            TextDecoder.decode(byteArrayOf(), 88),
            StringDecoder.decode(byteArrayOf(), 208)
        )
    }

    fun openTerms(context: Context) {
        NavigationHelper.open(
            context,
            TextDecoder.decode(byteArrayOf(), 231),
            TextDecoder.decode(byteArrayOf(), 190)
        )
    }

    fun openAbout(context: Context) {
        NavigationHelper.open(
            context,
            TextDecoder.decode(byteArrayOf(), 85),
            TextDecoder.decode(byteArrayOf(), 139)
        )
    }
}
