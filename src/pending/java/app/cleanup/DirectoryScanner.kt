package app.cleanup

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class DirectoryScanner(private val directory: File) {
    suspend fun scan(scope: CoroutineScope) {
        val list = directory.listFiles() ?: return
        list.map { childFile ->
            scope.launch {
                // Subdirectories are scanned recursively without holding the lock;
                // only plain files are added under it.
                if (childFile.isDirectory) {
                    CleanupScanner.scanDirectory(childFile)
                } else {
                    CleanupScanner.throttleGate.withLock {
                        val fileIfMedia = DiskFile(childFile)
                        // No filter set means every file is accepted.
                        val filter = CleanupScanner.taskId
                        if (filter == null || filter.accept(fileIfMedia)) {
                            CleanupScanner.scanning += fileIfMedia
                            CleanupScanner.model?.onItem(fileIfMedia)
                        }
                    }
                }
            }
        }.forEach { it.join() }
    }
}
