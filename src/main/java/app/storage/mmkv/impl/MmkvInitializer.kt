/*
 * Sets up MMKV and registers an MMKV-backed KeyValueStorage with StorageManager, but only when
 * initWithContext runs with debug set. The other Initializer callbacks, including initIfEnabled,
 * do nothing.
 */
package app.storage.mmkv.impl

import app.common.AppContextHolder
import app.core.base.storage.kv.StorageManager
import app.init.spi.Initializer
import app.core.base.startup.api.InitPriority
import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * MMKV 存储初始化
 *
 * 功能：
 * - MMKV初始化
 * - KV存储实现注入
 */
class MmkvInitializer : Initializer {
    override fun getPriority() = InitPriority.HIGH.value

    override fun initWithContext(application: Application, context: Context, debug: Boolean) {
        // Without debug, neither MMKV nor the storage implementation is set up.
        if (!debug) return

        // 尚未设置根目录时先初始化 MMKV
        if (MMKV.getRootDir().isNullOrEmpty()) {
            MMKV.initialize(AppContextHolder.instance.getContext())
        }

        // The storage is set only after MMKV has a root directory, because MmkvStorage opens its
        // instance through MMKV on first access.
        StorageManager.getInstance().setStorage(MmkvStorage())
    }

    override fun onTerminate(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun initIfEnabled(application: Application, debug: Boolean) {
    }
}
