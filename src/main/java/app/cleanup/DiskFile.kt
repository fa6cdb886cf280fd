/*
 * Adapts a File to FileEntry, reading name, extension and length on each access.
 */
package app.cleanup

import java.io.File

class DiskFile(private val file: File) : FileEntry {
    override val name: String get() = file.name
    override val extension: String get() = file.extension
    override val length: Long get() = file.length()
    override fun delete() = file.delete()
}
