package app.common

/** Reads text files from the app's assets. */
class FileTextReader private constructor() {

    /** The asset's text, or null when there is no such asset. */
    fun readAssetText(path: String): String? = try {
        AppContextHolder.getContext().assets.open(path).bufferedReader().use { it.readText() }
    } catch (e: Exception) {
        null
    }

    companion object {
        @JvmStatic
        val instance: FileTextReader by lazy { FileTextReader() }
    }
}
