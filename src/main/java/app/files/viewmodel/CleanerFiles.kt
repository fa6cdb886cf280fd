/*
 * Walks breadth-first from startDir on the calling thread: onStart first, onItem for each kept
 * file as it is found, then onFinish with all of them.
 */
package app.files.viewmodel

import app.cleanup.DiskFile
import app.cleanup.FileEntry
import app.cleanup.FileEntryFilter
import app.cleanup.FileScanListener
import java.io.File

/** Walks a folder tree and reports the files that [FileEntryFilter] keeps to a [FileScanListener]. */
object CleanerFiles {
    fun scanFiles(
        startDir: File,
        fileFilter: FileEntryFilter,
        dirFilter: (File) -> Boolean,
        listener: FileScanListener
    ) {
        listener.onStart()
        val found = ArrayList<FileEntry>()
        val dirs = ArrayDeque<File>().apply { add(startDir) }
        while (dirs.isNotEmpty()) {
            // A folder that cannot be listed gives null and is skipped.
            for (child in dirs.removeFirst().listFiles() ?: continue) {
                if (child.isDirectory) {
                    // A rejected folder is never opened, so nothing beneath it is scanned.
                    if (dirFilter(child)) dirs.add(child)
                } else {
                    val entry = DiskFile(child)
                    if (fileFilter.accept(entry)) {
                        found += entry
                        listener.onItem(entry)
                    }
                }
            }
        }
        listener.onFinish(found)
    }
}
