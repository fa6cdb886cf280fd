package app.cleanup

/** A file found by the cleanup scan: a plain file or a document-tree entry. */
interface FileEntry {
    val name: String
    val length: Long
    val extension: String
    fun delete(): Boolean
}
