package app.info

import app.base.AppGlobals

/** The app's details as the home page shows them: [SUMMARY] is its version name. */
object AppDetails {
    @JvmField
    val SUMMARY: String = AppGlobals.application.let {
        it.packageManager.getPackageInfo(it.packageName, 0).versionName ?: ""
    }
}
