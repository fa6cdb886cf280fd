package app.cleanup

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import java.io.File
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The cleanup scan's shared state: which roots to scan ([path]), the [filter], the listener ([model])
 * and the files found so far ([taskId]); [ScanLauncher] starts the scans, [DirectoryScanner] and
 * [DirectoryWalker] walk the folders.
 */
object FileScanner {
    /** The scan roots that [path] can hold. */
    object Placeholder {
        /** External storage. */
        const val taskId = 1

        /** The document trees the user granted to the app. */
        const val tag = 2
    }

    /** The roots to scan, from [Placeholder]. */
    @JvmField
    var path: Set<Int> = setOf(Placeholder.taskId)

    /** Set to a context before [scanOther] runs. */
    @JvmField
    var context: Context? = null

    @JvmField
    var filter: FileEntryFilter? = null

    @JvmField
    var model: FileScanListener? = null

    /** Guards [taskId] and the listener calls. */
    @JvmField
    val mutex = Mutex()

    /** The files found. */
    @JvmField
    val taskId: MutableList<FileEntry> = ArrayList()

    suspend fun File.scan() {
        coroutineScope { DirectoryScanner(this@scan).scan(this) }
    }

    suspend fun DocumentFile.scanDirectory() {
        coroutineScope { DirectoryWalker(this@scanDirectory).walk(this) }
    }

    /** Scans [path]'s roots afresh and waits for the scan; [model] hears its start, each file and what it found. */
    suspend fun awaitScan() {
        mutex.withLock { taskId.clear() }
        model?.onStart()
        coroutineScope { ScanLauncher(this).launch().awaitAll() }
        model?.onFinish(mutex.withLock { ArrayList(taskId) })
    }

    /** Scans each document tree whose access the app holds. */
    suspend fun scanOther() {
        val ctx = context ?: return
        ctx.contentResolver.persistedUriPermissions
            .filter { it.isReadPermission }
            .mapNotNull { DocumentFile.fromTreeUri(ctx, it.uri) }
            .forEach { it.scanDirectory() }
    }
}
