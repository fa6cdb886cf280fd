/*
 * Lists this directory's children and handles each in its own coroutine launched in the caller's
 * scope. Subdirectories go to scanDirectory, while files are wrapped as DocumentFileEntry,
 * filtered, and then added to taskId and reported to model.
 */
package app.cleanup

import androidx.documentfile.provider.DocumentFile
import app.cleanup.FileScanner.filter
import app.cleanup.FileScanner.model
import app.cleanup.FileScanner.mutex
import app.cleanup.FileScanner.scanDirectory
import app.cleanup.FileScanner.taskId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class DirectoryWalker(private val file: DocumentFile) {


    suspend fun walk(scope: CoroutineScope) {
        file.listFiles()
                .map { file ->
                    scope.launch {
                        if (file.isDirectory) {
                            file.scanDirectory()
                        } else {
                            // Sibling coroutines may run concurrently, so the lock serialises
                            // updates to the shared taskId and model.
                            mutex.withLock {
                                DocumentFileEntry(file).also { entry ->
                                    if (filter?.accept(entry) != false) {
                                        taskId += entry
                                        model?.onItem(entry)
                                    }
                                }
                            }
                        }
                    }
                }.forEach {
                    // Joining each job keeps walk suspended until every child coroutine has
                    // finished.
                    it.join()
                }
    }

}
