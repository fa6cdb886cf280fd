/*
 * Reads a whole file from the app's assets into a String and returns null when opening or reading
 * throws.
 */
package app.util2

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.InputStream

object AssetReader {
    /**
     * Read text from a asset file
     * 读取 assets 目录下的文本文件
     */
    fun readAsset(context: Context, filePath: String) : String? {
        var iStream : InputStream? = null
        var byteArrayOutputStream: ByteArrayOutputStream? = null
        var result: String? = null

        try {
            iStream = context.getAssets().open(filePath)
            byteArrayOutputStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var length: Int = 0

            // Each read fills up to 1024 bytes; also stores the count in length, and -1 marks end
            // of stream.
            while (iStream.read(buffer).also({ length = it }) != -1) {
                byteArrayOutputStream.write(buffer, 0, length)
            }
            // The bytes become text in the platform default charset.
            result = byteArrayOutputStream.toString()

        } catch (e: Exception) {
            // On any failure result stays null, so callers get null rather than an exception.
            e.printStackTrace()

        } finally {
            // Each stream is closed in its own try, so a failing close does not skip the other; a
            // null stream means it was never opened.
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close()
                } catch (ignored: Exception) { }
            }

            if (iStream != null) {
                try {
                    iStream.close()
                } catch (ignored: Exception) { }
            }
        }

        return result
    }
}
