package app.databinding6

import app.behavior.model.WidgetConfig

/** Holds the remote config's widget settings once they are synced (null before). */
class SyncManager private constructor() {
    @Volatile
    var config: WidgetConfig? = null

    companion object {
        private val lazyInstance by lazy { SyncManager() }

        @JvmStatic
        fun getInstance(): SyncManager = lazyInstance
    }
}
