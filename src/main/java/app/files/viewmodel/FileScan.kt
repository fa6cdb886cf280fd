/*
 * Adds two placeholder entries to FileScanner's path, sets this model and filter on it, then
 * awaits its scan.
 */
package app.files.viewmodel

import app.cleanup.FileScanner
import app.cleanup.FileEntryFilter

/**
 * 配置扫描器并等待扫描完成
 */
suspend fun FileCategoryViewModel.awaitFileScan(filter: FileEntryFilter) {
    FileScanner.apply {
        path = path + setOf(FileScanner.Placeholder.taskId, FileScanner.Placeholder.tag)
        model = this@awaitFileScan
        this.filter = filter
    }.awaitScan()
}
