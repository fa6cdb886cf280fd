/*
 * Runs PermissionGate, SessionBridge and AppInitializer steps in a fixed order on each check and
 * always reports success(true). Its interval comes from the AppOpenManager delay.
 */
package app.permission.activity

import app.appopen.AppOpenManager
import app.appopen.PermissionGate
import app.cache.AppInitializer
import app.session.bridge.SessionBridge
import app.text.codec.TextDecoder

class BackgroundSyncTask : ProgressTask() {
    override val intervalMillis: Long
        get() = AppOpenManager.instance.getDelayMillis()

    override suspend fun isSatisfied(): Result<Boolean> {
        // Each step completes before the next starts, so the order shown is the order of effects.
        PermissionGate.validateActivity()
        SessionBridge.notifyResumed()
        AppInitializer.runPendingTask()
        return Result.success(true)
    }

    override val tag: String
        get() = TextDecoder.decode(byteArrayOf(), 152)
}
