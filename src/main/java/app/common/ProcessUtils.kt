/*
 * Finds the current process name by trying three sources in turn: a reflective static call, a file
 * read, and then the ActivityManager process list. It moves on whenever a source yields an empty
 * string. The class, method, path and service names are produced by StringCipher or StringDecoder
 * at call time. The ActivityManager source reads AppContextHolder, so AppContextHolder.init must
 * have run before that path is reached. isMainProcess compares the name with the package name, and
 * getProcessSuffix returns the text after the first colon.
 */
package app.common

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import app.security.text.codec.StringCipher
import com.security.strings.codec.StringDecoder
import java.io.FileInputStream
import java.lang.reflect.Method
import kotlin.text.Charsets

object ProcessUtils {

    private val cachedLabel: String = StringDecoder.decode(byteArrayOf(), 42)

    /**
     * 获取当前进程名
     */
    fun getProcessName(): String {
        return readProcessNameByReflection().ifEmpty {
            readProcessNameFromFile().ifEmpty {
                getProcessNameFromActivityManager()
            }
        }
    }
    fun isMainProcess(context: Context): Boolean =
        getProcessName() == context.packageName
    /**
     * 方式1：通过反射调用获取
     */
    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun readProcessNameByReflection(): String {
        return try {
            val clazz = Class.forName(StringCipher.decode(byteArrayOf(), 212), false,
                Application::class.java.classLoader)
            val method: Method = clazz.getDeclaredMethod(StringDecoder.decode(byteArrayOf(), 20))
            method.isAccessible = true
            // A null or non-String return value becomes "", which sends getProcessName on to the
            // file source.
            method.invoke(null) as? String ?: ""
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            ""
        }
    }

    /**
     * 方式2：从文件读取，遇到 0 字节结束
     */
    private fun readProcessNameFromFile(): String {
        val path = StringCipher.decode(byteArrayOf(), 250)
        var string = ""
        try {
            FileInputStream(path).use { stream ->
                val buffer = ByteArray(256)
                var len = 0
                var b: Int
                // Reading stops at the first zero byte or at end of stream (-1). Because read()
                // returns 0–255, no other byte ends the loop.
                while (stream.read().also { b = it } > 0) {
                    buffer[len++] = b.toByte()
                }
                // An empty read leaves string as "", which lets the ActivityManager fallback run.
                if (len > 0) {
                    string = String(buffer, 0, len, Charsets.UTF_8)
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
        return string
    }

    /**
     * 方式3：兜底通过 ActivityManager 遍历进程列表，匹配当前 PID
     */
    private fun getProcessNameFromActivityManager(): String {
        val pid = android.os.Process.myPid()
        val activityManager = AppContextHolder.getContext()
            .getSystemService(StringDecoder.decode(byteArrayOf(), 141)) as? ActivityManager

        var processName: String? = null
        // If several entries share this PID, the last match wins.
        activityManager?.runningAppProcesses?.forEach {
            if (it.pid == pid) {
                processName = it.processName
            }
        }
        // When the service is missing or no entry matches this PID, the name comes from
        // Application.getProcessName().
        return processName ?: Application.getProcessName()
    }

    /**
     * 获取当前进程名后缀
     */
    fun getProcessSuffix(processName: String): String {
        if (processName.isEmpty()) return ""
        val index = processName.indexOf(':')
        // For example, "com.app:push" yields "push". A name without a colon, or one that starts
        // with ':' (index 0), yields "".
        return if (index > 0) processName.substring(index + 1) else ""
    }


}
