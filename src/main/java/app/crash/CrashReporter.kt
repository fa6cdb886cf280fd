/*
 * Installs a process-wide handler for uncaught exceptions. On a crash it appends a report to a
 * timestamped file, logs the throwable, and passes the crash to the handler that was installed
 * before. It then ends the process. install must run first, because it stores that earlier handler
 * in defaultHandler, which handleUncaught calls later. saveCrashLog picks a directory and names
 * the file from the current time, then writes the buildDeviceInfo text followed by the stack
 * trace.
 */
package app.crash

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Process
import app.ui.base.ApplicationHolder
import app.network.log.AppLog
import app.text.builder.core.DecodedAppender
import app.text.decode.core.impl.TextDecoder
import com.guard.strings.runtime.StringDecoder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CrashReporter {

    /**
     * The uncaught exception handler that was installed before this one.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Whether the crash handler is already installed.
     */
    private var installed = false

    /**
     * Crash log tag.
     */
    private val TAG: String = StringDecoder.decode(byteArrayOf(), 7)

    /**
     * The log file is written before the earlier handler sees the crash. Exceptions thrown while
     * logging or by the earlier handler are caught, so the process is still killed at the end.
     */
    private fun handleUncaught(thread: Thread, exception: Throwable) {
        try {
            saveCrashLog(thread, exception)
            // A failure in this log call is swallowed so that the earlier handler is still called.
            try {
                AppLog.printThrowable(exception, StringDecoder.decode(byteArrayOf(), 203))
            } catch (ignored: Exception) {
            }
            defaultHandler?.uncaughtException(thread, exception)
        } catch (exception1: Exception) {
            exception1.printStackTrace()
        }
        // This ends the app even when the earlier handler returns normally instead of terminating
        // the process.
        Process.killProcess(Process.myPid())
        System.exit(1)
        throw RuntimeException(TextDecoder.decode(byteArrayOf(), 44))
    }

    /**
     * A single handler instance wraps handleUncaught, so install always sets the same object as
     * the default handler.
     */
    private val uncaughtHandler =
        Thread.UncaughtExceptionHandler { thread: Thread, exception: Throwable ->
            handleUncaught(
                thread,
                exception
            )
        }

    /**
     * Builds the device information in string format.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    private fun buildDeviceInfo(): String {
        val writer = StringBuilder()
        val application = ApplicationHolder.getApplication()
        // If the package lookup fails, this throws NameNotFoundException. saveCrashLog catches it
        // and returns false, though by then the log file may already exist.
        val pi: PackageInfo = application.packageManager.getPackageInfo(
            application.packageName,
            PackageManager.GET_ACTIVITIES
        )
        // Each device field is followed by decoded separator text, and the date stamp and a
        // decoded suffix close the block. The block goes into the file ahead of the stack trace.
        writer.append(TextDecoder.decode(byteArrayOf(), 28)).append(Build.MODEL).append(StringDecoder.decode(byteArrayOf(), 130))
        writer.append(StringDecoder.decode(byteArrayOf(), 33)).append(Build.MANUFACTURER)
            .append(StringDecoder.decode(byteArrayOf(), 255))
        writer.append(TextDecoder.decode(byteArrayOf(), 188)).append(Build.VERSION.RELEASE)
            .append(StringDecoder.decode(byteArrayOf(), 28))
        writer.append(Build.VERSION.SDK_INT).append(TextDecoder.decode(byteArrayOf(), 246)).append(StringDecoder.decode(byteArrayOf(), 46))
        writer.append(pi.versionCode).append(StringDecoder.decode(byteArrayOf(), 77)).append(TextDecoder.decode(byteArrayOf(), 89))
        writer.append(pi.versionName).append(TextDecoder.decode(byteArrayOf(), 152)).append(StringDecoder.decode(byteArrayOf(), 19))
        writer.append(DateHelper.formatDate(Date(), StringDecoder.decode(byteArrayOf(), 234)))
        return DecodedAppender.appendDecodedAndBuild(byteArrayOf(), 11, writer)
    }

    /**
     * Saves/prints the crash log.
     *
     * @param thread The uncaught exception thread.
     *
     * @param exception The exception.
     */
    private fun saveCrashLog(thread: Thread, exception: Throwable): Boolean {
        // External app storage is used when the storage state equals the decoded state string or
        // when primary storage is not removable. Otherwise the internal files directory is used.
        val rootDir = if (StringDecoder.decode(byteArrayOf(), 62) == Environment.getExternalStorageState() ||
            !Environment.isExternalStorageRemovable()
        ) {
            File(
                ApplicationHolder.getApplication().getExternalFilesDir(""),
                TextDecoder.decode(byteArrayOf(), 249)
            )
        } else {
            File(
                ApplicationHolder.getApplication().filesDir,
                TextDecoder.decode(byteArrayOf(), 150)
            )
        }
        // The mkdirs result is not checked. If the directory cannot be made, opening the file
        // below fails and the catch returns false.
        if (!rootDir.exists()) {
            rootDir.mkdirs()
        }
        val currentDateTime =
            SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 49), Locale.getDefault()).format(Date())
        val fileName = StringBuilder()
        // The name is the formatted time wrapped in decoded text. Because the writer opens with
        // append set to true, crashes with the same formatted time add to one file.
        DecodedAppender.appendDecoded(byteArrayOf(), 133, fileName, currentDateTime)
        val crashLog = DecodedAppender.appendDecodedAndBuild(byteArrayOf(), 205, fileName)
        val logFile = File(rootDir, crashLog)

        AppLogger.warn(TextDecoder.decode(byteArrayOf(), 147), TextDecoder.decode(byteArrayOf(), 17) + logFile)
        var writer: PrintWriter? = null
        var out: BufferedWriter? = null

        // Returns true only if the device info, stack trace and trailing text were all written.
        // Any exception, including a failed package lookup, gives false.
        return try {
            out = BufferedWriter(FileWriter(logFile, true))
            writer = PrintWriter(out)
            writer.print(buildDeviceInfo())
            exception.printStackTrace(writer)
            writer.write(StringDecoder.decode(byteArrayOf(), 37))
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            // Closing the BufferedWriter first flushes its buffered text to the file. Closing the
            // PrintWriter afterwards reaches the same, already closed stream.
            out?.close()
            writer?.close()
        }
    }

    /**
     * The installed flag makes repeat calls return early. Without it, a second call would read
     * this object's own handler as the earlier one, and handleUncaught would then call itself
     * through defaultHandler.
     */
    fun install() {
        if (installed) {
            return
        }
        installed = true
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }
}
