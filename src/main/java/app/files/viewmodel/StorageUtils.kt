package app.files.viewmodel

import android.os.Environment
import java.io.File

object StorageUtils {
    /** The root of external storage, where the file scan starts. */
    fun rootDir(): File = Environment.getExternalStorageDirectory()
}
