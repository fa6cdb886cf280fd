/*
 * Answers questions about the device and app state: which of this package's activities matches a
 * launcher-style intent, whether this package provides the current live wallpaper, whether the
 * screen is locked or off, and whether AppManager reports the app in the foreground. Only the
 * activity lookup is cached, in a process-wide field.
 */
package app.util.device

import android.app.KeyguardManager
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.PowerManager
import app.activity.AppManager
import app.codec.StringDecoder

object DeviceState {
    /**
     * This is set only when a lookup succeeds, so a null result is queried again on every call.
     */
    private var cachedActivityClass: Class<*>? = null

    fun findLauncherActivity(context: Context): Class<*>? {
        if (cachedActivityClass != null) {
            return cachedActivityClass
        }
        val packageManager: PackageManager = context.packageManager
        // The action and category come from StringDecoder, and setPackage restricts matches to
        // this app's own activities.
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 45))
        intent.addCategory(StringDecoder.decode(byteArrayOf(), 197))
        intent.setPackage(context.packageName)
        val launcherApps = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL)
        for (info in launcherApps) {
            val activityInfo = info.activityInfo
            if (activityInfo.packageName == context.packageName) {
                // The first entry whose package matches wins; Class.forName throws if that name
                // cannot be loaded.
                cachedActivityClass = Class.forName(activityInfo.name)
                return cachedActivityClass
            }
        }
        return null
    }

    fun isCurrentWallpaper(context: Context): Boolean {
        val wallpaperManger = WallpaperManager.getInstance(context.applicationContext)
        val wallpaperInfo = wallpaperManger.wallpaperInfo
        // wallpaperInfo is null when the wallpaper is not a live one, which makes the comparison
        // false.
        return wallpaperInfo?.packageName == context.packageName
    }


    fun isScreenLockedOrOff(): Boolean {
        val app = AppManager.requireApplication()
        val keyguardManager = app.getSystemService(StringDecoder.decode(byteArrayOf(), 169)) as KeyguardManager
        // A locked keyguard returns true at once; otherwise the screen power state decides.
        if (keyguardManager.isKeyguardLocked) {
            return true
        }

        val powerManager = app.getSystemService(StringDecoder.decode(byteArrayOf(), 244)) as PowerManager
        return !powerManager.isScreenOn
    }


    val isDisabled: Boolean get() {
        // Because the comparisons are with false and true, a null foreground value makes
        // isDisabled and isEnabled both false.
        return AppManager.foreground.value == false
    }

    val isEnabled: Boolean get() {
        return AppManager.foreground.value == true
    }
}
