package app.security.devicecheck

import app.account.repository.AccountRepository
import java.io.File

/** Checks of the user's state and of the device the app runs on, read by the start's permission gate. */
object DeviceIntegrityChecker {

    private val suPaths = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su")

    /** True while no user data has been loaded. */
    fun isNotLoggedIn(): Boolean = AccountRepository.instance.user == null

    /** True when the device passes the environment and hook checks. */
    fun isSessionValid(): Boolean = isEnvironmentSafe() && isNotHooked()

    /** True when no su binary is found: the device is not rooted. */
    fun isEnvironmentSafe(): Boolean = suPaths.none { File(it).exists() }

    /** True when no hooking framework is loaded in the process. */
    fun isNotHooked(): Boolean = runCatching { Class.forName("de.robv.android.xposed.XposedBridge") }.isFailure
}
