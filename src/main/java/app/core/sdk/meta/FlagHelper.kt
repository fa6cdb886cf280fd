package app.core.sdk.meta

import android.app.Activity
import android.content.pm.PackageManager

/** Reads an activity's own int flag from its manifest meta-data; 0 when it has none. */
object FlagHelper {
    fun readFlag(activity: Activity, key: String): Int {
        return try {
            val info = activity.packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA)
            info.metaData?.getInt(key, 0) ?: 0
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }
}
