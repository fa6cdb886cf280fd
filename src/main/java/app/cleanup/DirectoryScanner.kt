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
                    with(FileScanner) { childFile.scan() }
                } else {
                    FileScanner.mutex.withLock {
                        val fileIfMedia = DiskFile(childFile)
                        // No filter set means every file is accepted.
                        val filter = FileScanner.filter
                        if (filter == null || filter.accept(fileIfMedia)) {
                            FileScanner.taskId += fileIfMedia
                            FileScanner.model?.onItem(fileIfMedia)
                        }
                    }
                }
            }
        }.forEach { it.join() }
    }
}
