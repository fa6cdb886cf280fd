package app.router.core.center

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Loads the route table. ARouter's logistics center reads the names of the route classes from its
 * cache for this app version; the app's own route classes are handed to it there, with those that
 * ARouter itself ships, and ARouter is then started over them.
 */
object RouteProcessor {
    private val ROUTE_CLASSES = setOf("Root\$\$app", "Providers\$\$app", "Root\$\$arouterapi", "Providers\$\$arouterapi")
        .map { "com.alibaba.android.arouter.routes.ARouter\$\$$it" }.toSet()

    @JvmStatic
    fun init(application: Application, processName: String?) {
        val info = application.packageManager.getPackageInfo(application.packageName, 0)
        application.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", ROUTE_CLASSES)
            .putString("LAST_VERSION_NAME", info.versionName ?: "")
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
        ARouter.init(application)
    }
}
