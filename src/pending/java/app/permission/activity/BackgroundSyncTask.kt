package app.permission.activity

import app.appopen.AppOpenManager
import app.appopen.PermissionGate
import app.cache.AppInitializer
import app.session.bridge.SessionBridge
import app.text.codec.TextDecoder

class BackgroundSyncTask : ProgressTask() {
    override val intervalMillis: Long
        get() = AppOpenManager.getInstanceLazy().getDelayMillis()

    override suspend fun runTask(): Boolean {
        PermissionGate.applyTimeoutConfig()
        SessionBridge.notifyResumed()
        AppInitializer.runPendingTask()
        return true
    }

    override fun getTag(): String {
        return TextDecoder.decode(byteArrayOf(), 152)
    }
}
