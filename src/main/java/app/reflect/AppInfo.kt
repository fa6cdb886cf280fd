/*
 * Exposes two properties that are recomputed on each read. The version name comes from a
 * reflective call on the application's package manager with the app's package name. The brand flag
 * compares the output of a shell command against two decoded values.
 */
package app.reflect

import app.recents.state.ShellCommand
import app.ui.base.ApplicationHolder
import app.util3.codec.StringCipher
import com.guard.strings.core.StringDecoder
import java.util.Locale

object AppInfo {
    val versionName: String
        get() = try {
            Reflector.forObject(ApplicationHolder.getApplication().packageManager)
                .call(StringCipher.decode(byteArrayOf(), 60), arrayOf<Any?>(ApplicationHolder.getApplication().packageName))
                .getTarget() as? String
        } catch (e: Exception) {
            // Both a thrown exception and a non-String result fall through to the elvis operator,
            // so callers get an empty string, never null.
            null
        } ?: ""
    val isTargetBrand: Boolean
        get() {
            // The output is lowercased with the default locale before the comparison, so a match
            // does not depend on letter case.
            val brand = ShellCommand.runCommand(StringDecoder.decode(byteArrayOf(), 183)).lowercase(Locale.getDefault())
            return brand == StringCipher.decode(byteArrayOf(), 55) || brand == StringDecoder.decode(byteArrayOf(), 143)
        }
}
