/*
 * Adapts a DocumentFile to FileEntry, delegating delete and length and deriving extension from
 * name.
 */
package app.cleanup

import androidx.documentfile.provider.DocumentFile

class DocumentFileEntry(val documentFile: DocumentFile) : FileEntry {

    override val extension: String
        get() = name.substringAfterLast('.', "")

    override fun delete(): Boolean {
        return documentFile.delete()
    }

    override val length: Long
        get() = documentFile.length()

    /**
     * A null document name maps to empty.
     */
    override val name: String
        get() = documentFile.name ?: ""

}
