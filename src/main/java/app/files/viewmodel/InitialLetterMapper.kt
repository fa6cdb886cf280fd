/*
 * Maps a file entry to the first character of its name, in upper case.
 */
package app.files.viewmodel

import app.cleanup.FileEntry

/**
 * 初始字母映射器 - 从entry中获取名字第一个字母并转大写
 */
object InitialLetterMapper : Function1<FileEntry, Char?> {
    override fun invoke(entry: FileEntry): Char? {
        // An empty name maps to null.
        return entry.name.firstOrNull()?.uppercaseChar()
    }
}
