package app.cache

import app.ui.base.ApplicationHolder

/** The app's own name, as the agreement text shows it. */
object AdLoader {
    val appNameValue: CharSequence
        get() = ApplicationHolder.getApplication().let { it.applicationInfo.loadLabel(it.packageManager) }
}
