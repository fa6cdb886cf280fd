/*
 * Reports whether a file entry's name starts with a digit.
 */
package app.files.viewmodel

import app.cleanup.FileEntry

/**
 * 数字开头谓词 - 检查entry名字第一个字符是否为数字
 */
object DigitStartPredicate : Function1<FileEntry, Boolean> {
    override fun invoke(entry: FileEntry): Boolean {
        // An empty name gives null here, so the result is false.
        return entry.name.firstOrNull()?.isDigit() == true
    }
}
