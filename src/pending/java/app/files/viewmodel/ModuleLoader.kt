package app.files.viewmodel

import app.main.cleanup.scan.core.EventListener2
import app.cleanup.FileFilter2

/**
 * 配置扫描器并等待扫描完成
 */
suspend fun FileCategoryViewModel.ModuleLoader(filter: FileFilter2) {
    EventListener2.instance.apply {
        placeholders.addAll(arrayOf(EventListener2.Placeholder.first, EventListener2.Placeholder.second))
        currentViewModel = this@ModuleLoader
        currentFilter = filter
    }.awaitScan()
}
