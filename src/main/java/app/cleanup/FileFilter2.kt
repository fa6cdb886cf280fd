package app.cleanup

/** Says which found files the cleanup scan keeps. */
fun interface FileFilter2 {
    fun accept(entry: FileEntry): Boolean
}
