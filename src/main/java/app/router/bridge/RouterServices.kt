package app.router.bridge

import app.router.core.launcher.RouteNavigator
import app.router.provider.ModuleService

/** Looks up the router's services by type (null when none is registered). */
object RouterServices {
    @JvmStatic
    fun getModuleService(): ModuleService? = RouteNavigator.getInstance().navigation(ModuleService::class.java)
}
