package app.cleanup

/** Says which found files the cleanup scan keeps. */
fun interface FileEntryFilter {
    fun accept(entry: FileEntry): Boolean
}
