/*
 * Opens a local file in another app. initialize turns a path or file URI string into a file path,
 * buildUri wraps that path in a FileProvider content URI, and an intent carrying that URI and a
 * read grant is started. The intent action, data type and authority suffix are decoded at run
 * time.
 */
package app.binding

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.core.net.toUri
import com.support.text.StringDecoder
import app.network.log.AppLog
import java.io.File

class IntentFileOpener : FileOpener {
  private fun buildUri(context: Context, path: String) : Uri {
    val file = File(path)
    // Content URIs are always used; the file URI branch is never reached
    if (true) {
      // The authority is the package name plus a decoded suffix; getUriForFile throws
      // IllegalArgumentException if no configured provider path covers the file.
      return FileProvider.getUriForFile(context, """${context.packageName}${StringDecoder.decode(byteArrayOf(), 162)}""", file)
    } else {
      return Uri.fromFile(file)
    }
  }

  override fun initialize(context: Context, s: String) {
    AppLog.printVerbose("${StringDecoder.decode(byteArrayOf(), 119)}$s")
    var file: File? = null
    try {
      // toFile throws for any scheme other than file, so a plain path such as /sdcard/a.pdf falls
      // through to the catch and is used unchanged.
      val uri = s.toUri()
      file = uri.toFile()
    } catch (_: Exception) {}
    val path = file?.absolutePath ?: s
    Intent("""${StringDecoder.decode(byteArrayOf(), 94)}""").apply {
      setDataAndType(buildUri(context, path), """${StringDecoder.decode(byteArrayOf(), 122)}""")
      // Assigning flags replaces any earlier ones, and addFlags then adds NEW_TASK, which a
      // non-Activity context needs to start an activity.
      flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      context.startActivity(this)
    }
  }
}
