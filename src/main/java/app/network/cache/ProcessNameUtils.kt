package app.network.cache

import android.content.Context
import android.os.Process
import app.util3.AppUtils
import java.io.File
import okio.buffer
import okio.source

/**
 * Process name and suffix utilities.
 */
object ProcessNameUtils {

    /**
     * Derive the suffix after the first ':' of a full process name.
     *
     * Examples:
     *   "com.example.app"          -> ""
     *   "com.example.app:liveness" -> "liveness"
     *   "com.example.app:dc_net"   -> "dc_net"
     */
    fun getProcessSuffix(procName: String): String {
        if (procName.isEmpty()) return ""
        val idx = procName.indexOf(':')
        return if (idx > 0) procName.substring(idx + 1) else ""
    }

    /**
     * Read the process name for the given pid from a file whose path is built from the pid.
     *
     * @param pid target process ID
     * @return content with leading/trailing identifier-ignorable characters removed
     *         (Character.isIdentifierIgnorable), or "" if unreadable
     */
    fun readProcessName(pid: Int): String {
        val path = AppUtils.appendDecodedAndBuild(byteArrayOf(), 111, StringBuilder().apply {
            AppUtils.appendDecodedInt(byteArrayOf(), 175, this, pid)
        })
        val content = try {
            File(path).source().use { source ->
                source.buffer().use { it.readUtf8() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (content == null) return ""

        // Trim leading/trailing Character.isIdentifierIgnorable characters
        var start = 0
        var end = content.length - 1
        var foundNonIgnorable = false
        while (start <= end) {
            val current = if (foundNonIgnorable) content[end] else content[start]
            val isIgnorable = Character.isIdentifierIgnorable(current)
            if (!foundNonIgnorable) {
                if (!isIgnorable) {
                    foundNonIgnorable = true
                } else {
                    start++
                }
            } else {
                if (!isIgnorable) {
                    break
                }
                end--
            }
        }
        return content.subSequence(start, end + 1).toString()
    }

    /** Get the current process name (convenience for readProcessName(Process.myPid())). */
    fun getCurrentProcessName(): String {
        return readProcessName(Process.myPid()).ifEmpty { app.common.ProcessUtils.getProcessName() }
    }

    /** Returns true if the given process name differs from the app's package name. */
    fun isOtherProcess(context: Context, processName: String): Boolean {
        return context.packageName != processName
    }
}
