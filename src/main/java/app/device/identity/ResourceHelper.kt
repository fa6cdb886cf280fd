/*
 * Looks up resources by entry name in the app's own package and reads each as a string, returning
 * the text, an integer or a boolean parsed from it, with a fixed fallback on any failure.
 */
package app.device.identity

import android.content.Context
import app.text.cipher.bytes.codec.ByteStringDecoder

/**
 * Android 资源 ID 解析辅助工具。
 */
object ResourceHelper {

    fun getStringByName(context: Context, name: String): String {
        return try {
            // getIdentifier returns 0 for an unknown name, so getString then throws and the catch
            // returns an empty string.
            val id = context.resources.getIdentifier(
                name,
                ByteStringDecoder.decode(byteArrayOf(), 127),
                context.packageName
            )
            context.resources.getString(id)
        } catch (e: Exception) {
            ""
        }
    }

    fun getIntByName(context: Context, name: String): Int {
        return try {
            val id = context.resources.getIdentifier(
                name,
                ByteStringDecoder.decode(byteArrayOf(), 166),
                context.packageName
            )
            // Text that is not a whole number, such as "12a", also gives -1, the same as a missing
            // resource.
            context.resources.getString(id).toIntOrNull() ?: -1
        } catch (e: Exception) {
            -1
        }
    }

    fun getBooleanByName(context: Context, name: String): Boolean {
        return try {
            val id = context.resources.getIdentifier(
                name,
                ByteStringDecoder.decode(byteArrayOf(), 43),
                context.packageName
            )
            // toBoolean is true only for "true" in any letter case; any other text gives false.
            context.resources.getString(id).toBoolean()
        } catch (e: Exception) {
            false
        }
    }
}
