/*
 * Wraps PackageManager queries about installed apps: listing them, and reading version code,
 * version name, label, icon and enabled state. The name-based methods look up a PackageInfo with
 * flags 0 and pass it to the PackageInfo-based methods. When the package is not found they return
 * 0L, an empty string or null instead. The Own and Current methods use the context's own package
 * name. The object holds no state, so its methods can be called in any order.
 */
package app.network.cache

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build

object PackageHelper {
    
    fun getInstalledPackages(
        context: Context,
        includeSelf: Boolean = false,
        includeSystem: Boolean = false
    ): List<PackageInfo> {
        val result = ArrayList<PackageInfo>()
        // Flags 0 asks for no optional PackageInfo fields, which is enough because only
        // applicationInfo and packageName are read.
        val packageInfoList = context.packageManager.getInstalledPackages(0)
        
        packageInfoList.forEach { pi ->
            val ai = pi?.applicationInfo
            // Entries without applicationInfo are dropped, since the system-app check needs its
            // flags.
            ai ?: return@forEach
            
            if (!includeSelf && pi.packageName == context.packageName)
                return@forEach
            
            if (!includeSystem) {
                // A bitwise test of the system flag: any nonzero result means the bit is set, so
                // the app is skipped unless includeSystem is true.
                if (ai.flags and ApplicationInfo.FLAG_SYSTEM != 0)
                    return@forEach
            }
            
            result.add(pi)
        }
        
        return result
    }
    
    fun getOwnVersionCode(context: Context) = getVersionCodeByPackage(context, context.packageName)
    
    fun getOwnAppLabel(context: Context) = getAppLabelByPackage(context, context.packageName)
    
    fun getCurrentVersionName(context: Context) = getVersionNameByPackage(context, context.packageName)
    
    fun getVersionCode(context: Context, packageInfo: PackageInfo): Long {
        // From API 28 the long version code is used, which also carries the major part; older
        // releases widen the int versionCode.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
    }
    
    fun getVersionName(context: Context, packageInfo: PackageInfo): String {
        return packageInfo.versionName!!
    }
    
    fun getArchiveInfo(context: Context, packagePath: String): PackageInfo? {
        // A path that is not a file returns null without asking PackageManager; archives that fail
        // to parse also end up as null.
        if (!FileHelper.isFile(packagePath)) {
            return null
        }
        return try {
            context.packageManager?.getPackageArchiveInfo(packagePath, 0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    fun getVersionCodeByPackage(context: Context, packageName: String): Long {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            getVersionCode(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // 0L is the result for a package that cannot be found.
            0L
        }
    }
    
    fun getVersionNameByPackage(context: Context, packageName: String): String {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            getVersionName(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }
    
    fun getAppLabel(context: Context, packageInfo: PackageInfo): CharSequence {
        return try {
            packageInfo.applicationInfo!!.loadLabel(context.packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }
    
    fun getAppLabelByPackage(context: Context, packageName: String): CharSequence {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            getAppLabel(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }
    
    fun getAppIcon(context: Context, packageInfo: PackageInfo): Drawable? {
        return try {
            packageInfo.applicationInfo!!.loadIcon(context.packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
    
    /**
     * This overload takes a package name and returns null if that package is not installed.
     */
    fun getAppIcon(context: Context, packageName: String): Drawable? {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            getAppIcon(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
    
    fun isPackageEnabled(context: Context, packageName: String): Boolean {
        return try {
            // Any exception here, including a missing package, reports the package as not enabled.
            context.packageManager.getApplicationInfo(packageName, 0).enabled
        } catch (e: Exception) {
            false
        }
    }
}
