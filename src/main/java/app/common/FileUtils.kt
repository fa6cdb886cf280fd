/*
 * Finds cache locations, deletes files and directory trees, measures sizes and checks whether
 * paths exist. Each path-string overload turns its string into a File with toFile, so a null or
 * empty string ends as false or a size of 0 in the File version. Directory contents are cleared by
 * deleteFiltered and whole trees by deleteRecursively. Both stop at the first child that can't be
 * deleted, which can leave a tree partly removed. Existence checks look at the file system first
 * and, on Android Q and later, try the path as a content URI.
 */
package app.common

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.annotation.RequiresApi
import com.guard.strings.codec.StringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileNotFoundException
import java.io.IOException

object FileUtils {
    /**
     * Uses the app's external cache directory and falls back to the internal one when
     * externalCacheDir is null, for example when external storage isn't mounted.
     */
    fun getCacheDirectory(context: Context): File {
        val cacheDir = context.externalCacheDir
        return cacheDir ?: context.cacheDir
    }
    fun getCacheFile(context: Context): File {
        // Only builds the File object under the chosen cache directory, named by a decoded string;
        // nothing is created on disk here.
        return File(getCacheDirectory(context), StringDecoder.decode(byteArrayOf(), 168))
    }
    /**
     * A null file gives false, while a non-directory path that doesn't exist gives true, because
     * deleteFileIfExists counts a missing file as deleted.
     */
    fun delete(file: File?): Boolean {
        if (file == null) return false
        // If it is a directory, delete children first, then the dir itself.  Otherwise just
        // attempt to delete the file.
        return if (file.isDirectory) {
            deleteRecursively(file)
        } else {
            deleteFileIfExists(file)
        }
    }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    /**
     * Removes every entry inside dir but keeps dir itself.
     */
    fun clearDirectory(dir: File?): Boolean {
        return deleteFiltered(dir, AcceptAllFilter())
    }

    fun clearDirectory(dirPath: String?): Boolean {
        return clearDirectory(toFile(dirPath))
    }

    /**
     * Removes only regular files directly inside dir; subdirectories fail the filter and stay with
     * all their contents.
     */
    fun deleteFiles(dir: File?): Boolean {
        return deleteFiltered(dir, FileOnlyFilter())
    }

    fun deleteFilesIn(dirPath: String?): Boolean {
        return deleteFiles(toFile(dirPath))
    }

    /**
     * A missing dir counts as success, and a null dir, a null filter or a dir that is a regular
     * file gives false. Entries that are neither files nor directories are skipped.
     */
    fun deleteFiltered(dir: File?, filter: FileFilter?): Boolean {
        if (dir == null || filter == null) return false
        if (!dir.exists()) return true
        if (!dir.isDirectory) return false
        // listFiles returns null on an I/O error, and that case falls through to true as if the
        // directory were empty.
        val entries = dir.listFiles()
        if (entries != null && entries.isNotEmpty()) {
            for (child in entries) {
                if (!filter.accept(child)) {
                    continue
                }
                if (child.isFile) {
                    if (!child.delete()) return false
                } else if (child.isDirectory) {
                    if (!deleteRecursively(child)) return false
                }
            }
        }
        return true
    }

    fun deleteFiltered(dirPath: String?, filter: FileFilter?): Boolean {
        return deleteFiltered(toFile(dirPath), filter)
    }

    /**
     * A path that doesn't exist yields 0, since directorySize and fileLength both check existence
     * first.
     */
    fun getSize(file: File?): Long {
        if (file == null) return 0

        return if (file.isDirectory) {
            directorySize(file)
        } else {
            fileLength(file)
        }
    }

    fun getSize(path: String?): Long {
        return getSize(toFile(path))
    }

    fun isExistingDirectory(dir: File?): Boolean {
        return dir != null && dir.exists() && dir.isDirectory
    }

    fun isExistingDirectory(dirPath: String?): Boolean {
        return isExistingDirectory(toFile(dirPath))
    }

    fun isExistingFile(file: File?): Boolean {
        return (file != null && file.exists() && file.isFile)
    }

    fun isExistingFile(filePath: String?): Boolean {
        return isExistingFile(toFile(filePath))
    }

    fun fileExists(context: Context, file: File): Boolean {
        // When the direct check fails, existsAt checks the same absolute path again and, on Q and
        // later, tries the content resolver.
        return if (file.exists()) true else existsAt(context, file.absolutePath)
    }

    // Falls back to a content resolver lookup on Android Q and later.
    fun existsAt(context: Context, path: String): Boolean {
        // A null or empty path yields false without any lookup.
        val file = toFile(path)
        if (file != null) {
            if (file.exists()) {
                return true // Available to file system directly.
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return existsAsUri(context, path)
            }
        }
        return false
    }

    /**
     * Returns the external storage root path only when the storage state equals a decoded value,
     * and an empty string otherwise.
     */
    fun getExternalStoragePath(): String {
        return if (Environment.getExternalStorageState() ==
            app.codec.StringDecoder.decode(byteArrayOf(), 85)
        ) {
            val external = Environment.getExternalStorageDirectory()
            external.absolutePath
        } else ""
    }

    private fun fileLength(file: File?): Long {
        return if (file != null && isExistingFile(file)) file.length() else 0
    }

    /**
     * Adds up lengths by recursing into subdirectories. A directory whose listing comes back null
     * adds nothing.
     */
    private fun directorySize(dir: File): Long {
        if (!isExistingDirectory(dir)) return 0
        var total: Long = 0
        val contents = dir.listFiles()
        if (contents != null) 
            for (child in contents) {
                total += if (child.isDirectory) directorySize(child) else child.length()
            }
        return total
    }

    /**
     * Children are deleted depth-first before the directory itself, because File.delete fails on a
     * non-empty directory.
     */
    private fun deleteRecursively(dir: File?): Boolean {
        if (dir == null) return false
        if (!dir.exists()) return true
        if (!dir.isDirectory) return false
        val entries = dir.listFiles()
        if (entries != null && entries.isNotEmpty()) {
            for (child in entries) {
                if (child.isFile) {
                    if (!child.delete()) return false
                } else if (child.isDirectory) {
                    if (!deleteRecursively(child)) return false
                }
            }
        }
        return dir.delete()
    }

    private fun deleteFileIfExists(file: File?): Boolean {
        // True when the file is missing or is a regular file that was deleted; false for null or
        // an existing directory.
        return file != null && (!file.exists() || file.isFile && file.delete())
    }

    fun toFile(path: String?): File? {
        // The empty string is treated like null, so File("") is never built.
        return if (path != null && path.isNotEmpty()) File(path) else null
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun existsAsUri(context: Context, path: String): Boolean {
        var assetFileDescriptor: AssetFileDescriptor
        try {
            val uri = Uri.parse(path)
            assetFileDescriptor = context.contentResolver.openAssetFileDescriptor(uri, StringDecoder.decode(byteArrayOf(), 182)) ?: return false
        } catch (e: FileNotFoundException) {
            return false
        }

        try {
            // The descriptor is closed at once, and a close error is ignored because the open
            // already settled the answer.
            assetFileDescriptor.close()
        } catch (ignored: IOException) {
        }

        return true
    }

    /**
     * Used by deleteFiles so that only regular files are deleted.
     */
    private class FileOnlyFilter : FileFilter {
        override fun accept(pathname: File): Boolean {
            return pathname.isFile
        }
    }

    /**
     * Used by clearDirectory so that every entry, subdirectories included, is deleted.
     */
    private class AcceptAllFilter : FileFilter {
        override fun accept(pathname: File): Boolean {
            return true
        }
    }
}
