package app.allowlist

import android.content.Context

/** Which processes get the [Marker] modules: only the app's main process does. */
object PackageAllowlists {
    /** True when [processName] is not the main process, so marked modules are held back there. */
    @JvmStatic
    fun shouldPromptFor(context: Context, processName: String): Boolean =
        processName.isNotEmpty() && processName != context.packageName
}
