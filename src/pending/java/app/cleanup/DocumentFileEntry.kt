package app.cleanup

import androidx.documentfile.provider.DocumentFile

class DocumentFileEntry(val documentFile: DocumentFile) : FileEntry {

    override val extension: String
        get() = name.substringAfterLast('.', "")

    override fun delete(): Boolean {
        return documentFile.delete()
    }

    override fun getLength(): Long {
        return documentFile.length()
    }

    override fun getName(): String {
        return documentFile.name ?: ""
    }

}
