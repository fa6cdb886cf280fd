package app.network.cache

import java.io.File

/** File checks for [PackageHelper]: whether a path names a plain file. */
object FileHelper {
    fun isFile(path: String): Boolean = File(path).isFile
}
