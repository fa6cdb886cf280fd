/*
 * Uses the system ActivityManager and PackageManager, reached through the application held by
 * ApplicationHolder, to read running processes, tasks and memory, to move this app's task to the
 * front, and to kill background processes of other user-installed apps. Most methods get the
 * ActivityManager through getActivityManager, so they depend on the name constants at the bottom
 * of the object. The memory-cleaning methods read available memory, call
 * killAllBackgroundProcesses, and read it again; killAllBackgroundProcesses gets its package list
 * from getUserInstalledPackages. isMainProcess builds on getCurrentProcessName, and
 * bringAppToFront first checks isAppForeground.
 */
package app.crash

import android.app.ActivityManager
import android.app.ActivityManager.MemoryInfo
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import app.codec.StringDecoder
import app.ui.base.ApplicationHolder
import com.text.codec.strings.TextDecoder
import java.lang.reflect.InvocationTargetException

/**
 * 进程管理工具类
 * 提供进程相关的操作和管理功能
 */
object ProcessUtils {

    /**
     * 通过反射调用 ActivityManager 的隐藏方法
     */
    private fun invokeHiddenMethod(argument: String) {
        try {
            val manager = getActivityManager()
            val method = manager.javaClass.getDeclaredMethod(HIDDEN_METHOD_NAME, String::class.java)
            method.isAccessible = true
            method.invoke(manager, argument)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    /**
     * 获取用户安装的应用包信息，排除系统应用、更新过的系统应用和已停止的应用
     */
    fun getUserInstalledPackages(): List<PackageInfo>? {
        // A null package manager makes the whole result null rather than an empty list, and
        // killAllBackgroundProcesses treats that null as its error case.
        val packageManager: PackageManager =
            ApplicationHolder.getApplication().packageManager ?: return null
        val packages = packageManager.getInstalledPackages(0)
        val userInstalledPackages: MutableList<PackageInfo> = ArrayList()
        for (packageInfo in packages) {
            // A package without applicationInfo gets flags 0, so it passes all three flag tests
            // and is kept unless it is this app. A package with FLAG_SYSTEM set gets isSystem true
            // and is dropped.
            val flags = packageInfo.applicationInfo?.flags ?: 0
            val isSystem = flags and ApplicationInfo.FLAG_SYSTEM != 0
            val isUpdatedSystem = flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0
            val isStopped = flags and ApplicationInfo.FLAG_STOPPED != 0
            // 排除系统应用、更新过的系统应用、已停止的应用以及本应用
            if (!isSystem && !isUpdatedSystem && !isStopped
                && packageInfo.packageName != ApplicationHolder.getApplication().packageName
            ) {
                userInstalledPackages.add(packageInfo)
            }
        }
        return userInstalledPackages
    }

    /**
     * 获取当前正在运行的应用包名列表。
     * @return 正在运行的应用包名列表。
     */
    fun getRunningPackageNames(): List<String> {
        // A package listed by several processes is added once, at its first position. For example,
        // pkgList [a, b] followed by [b, c] yields [a, b, c].
        val runningPackageNames: MutableSet<String> =
            LinkedHashSet()  // 使用 LinkedHashSet 保持顺序并去重
        // The service is looked up by PROCESS_SERVICE_NAME, not through getActivityManager. A null
        // service or a null process list makes the loop run over nothing, so the result is an
        // empty list.
        val runningAppProcesses =
            (ApplicationHolder.getApplication().getSystemService(PROCESS_SERVICE_NAME) as ActivityManager?)?.runningAppProcesses
        for (processInfo in runningAppProcesses ?: emptyList()) {
            AppLogger.warn(
                DE_AM_TAG,
                DE_AM_TAG_P + processInfo.processName
            )
            // 获取进程的包名列表
            for (packageName in processInfo.pkgList) {
                AppLogger.warn(DE_AM_TAG_C, DE_AM_PKG_LOG + packageName)
                runningPackageNames.add(packageName)
            }
        }
        return runningPackageNames.toList()  // 转换为列表后返回
    }

    /**
     * 将当前应用程序带到前台。
     * 遇到没有顶部 Activity 的任务时停止查找。
     *
     * @return 如果成功将应用带到前台，则返回true，否则返回false。
     */
    fun bringAppToFront(): Boolean {
        // 检查应用是否已经在前台
        if (isAppForeground()) {
            // False is returned both when the app is already in front and when no task is found,
            // so the caller cannot tell these cases apart.
            return false
        }

        val context: Context = ApplicationHolder.getApplication()
        val packageName = context.packageName
        if (packageName == null) {
            return false
        }
        val am = getActivityManager()

        // 获取正在运行的任务列表
        val tasks = am.getRunningTasks(100)
        var packageNameTemp: String?
        var taskId = -1

        // 遍历任务列表，寻找与当前应用包名匹配的任务
        for (rti in tasks) {
            val topActivity = rti.topActivity
            // The first task with no top activity, or with no package name, ends the whole scan,
            // so later tasks are never checked, even one that belongs to this app.
            if (topActivity == null) {
                break
            }
            packageNameTemp = topActivity.packageName

            if (packageNameTemp == null) {
                break
            }
            AppLogger.warn(
                DE_TAG,
                DE_TAG_LOG + packageNameTemp
            )
            if (packageNameTemp == packageName) {
                // 根据Android版本获取任务ID
                taskId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    rti.taskId
                } else {
                    rti.id
                }
                break
            }
        }

        AppLogger.warn(
            DE_TAG_ID,
            DE_TAG_ID_LOG + taskId
        )
        // The value is still -1 only when no matching task was seen before the loop ended.
        if (taskId == -1) {
            return false
        }
        // 将任务移到前台
        am.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_WITH_HOME)
        return true
    }

    /**
     * 不检查前台状态，直接尝试将当前应用的任务移到前台。
     *
     * @return 如果成功将应用带到前台，则返回true，否则返回false。
     */
    fun bringAppToFrontFallback(): Boolean {
        // Runs the same scan as bringAppToFront but skips the isAppForeground check, and it logs
        // under the DE_F_ tags.
        val context: Context = ApplicationHolder.getApplication()
        val packageName = context.packageName
        if (packageName == null) {
            return false
        }
        val am = getActivityManager()

        // 获取正在运行的任务列表
        val tasks = am.getRunningTasks(100)
        var packageNameTemp: String?
        var taskId = -1

        // 遍历任务列表，寻找与当前应用包名匹配的任务
        for (rti in tasks) {
            val topActivity = rti.topActivity
            if (topActivity == null) {
                break
            }
            packageNameTemp = topActivity.packageName

            if (packageNameTemp == null) {
                break
            }
            AppLogger.warn(
                DE_F_TAG,
                DE_F_TAG_LOG + packageNameTemp
            )
            if (packageNameTemp == packageName) {
                // 根据Android版本获取任务ID
                taskId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    rti.taskId
                } else {
                    rti.id
                }
                break
            }
        }

        AppLogger.warn(
            DE_F_TAG_ID,
            DE_F_ID_LOG + taskId
        )
        if (taskId == -1) {
            return false
        }
        // 将任务移到前台
        am.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_WITH_HOME)
        return true
    }

    /**
     * 检查当前应用是否在前台。
     * @return true 如果应用在前台运行；false 如果应用没有在前台。
     */
    fun isAppForeground(): Boolean {
        val app = ApplicationHolder.getApplication()
        val am = getActivityManager()
        // A process counts only if its importance is exactly IMPORTANCE_FOREGROUND and its name
        // equals the process name in this app's applicationInfo. A foreground process with any
        // other name does not count.
        val runningAppProcesses = am.runningAppProcesses ?: return false
        for (process in runningAppProcesses) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && process.processName == app.applicationInfo.processName
            ) {
                return true
            }
        }
        return false
    }

    /**
     * 获取内存使用百分比。
     * 如果结果是10%，意味着还有90%空闲。
     * @return 内存使用百分比。
     */
    fun getUsedMemoryPercent(): Long {
        val memoryInfo = getMemoryInfo()
        val totalMemory = memoryInfo.totalMem
        val availableMemory = memoryInfo.availMem
        val usedMemory = totalMemory - availableMemory
        // The division is done in floats and then truncated. For example, totalMem 8000 and
        // availMem 2000 give 6000 / 8000 * 100 = 75.0, which becomes 75.
        return (usedMemory.toFloat() / totalMemory.toFloat() * 100).toLong()
    }

    /**
     * 获取 ActivityManager
     */
    fun getActivityManager(): ActivityManager {
        val context: Context = ApplicationHolder.getApplication()
        // The cast has no null check, so a missing service throws instead of returning null, and
        // every caller of this method inherits that behaviour.
        return context.getSystemService(SERVICE_NAME) as ActivityManager
    }

    /**
     * 获取内存信息。
     * @return MemoryInfo 对象，包含内存使用情况。
     */
    fun getMemoryInfo(): MemoryInfo {
        val am = getActivityManager()
        val memoryInfo = MemoryInfo()
        // getMemoryInfo fills the passed object in place, which is why a new MemoryInfo is created
        // on each call.
        am.getMemoryInfo(memoryInfo)
        return memoryInfo
    }

    /**
     * 单个应用进程的清理方法。
     * @param packageName 需要清理的应用包名。
     */
    fun killBackgroundProcess(packageName: String) {
        try {
            // Any exception is printed and swallowed, so the caller cannot tell whether the kill
            // request went through.
            getActivityManager().killBackgroundProcesses(packageName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 清理所有用户安装的应用进程。
     * @return 被清理的应用数量；获取不到应用列表或出错时返回3。
     */
    fun killAllBackgroundProcesses(): Int {
        var count = 0
        try {
            val am = getActivityManager()
            val userInstalledPackages = getUserInstalledPackages()
            if (userInstalledPackages == null) {
                // 3 is returned both for a null list and for any exception, and the caller cannot
                // tell it apart from a real count of three packages.
                return 3
            }
            for (packageInfo in userInstalledPackages) {
                am.killBackgroundProcesses(packageInfo.packageName) // 清理应用进程
            }
            // The count is the size of the filtered list, that is, the number of kill requests
            // made. It is not a measured number of processes that ended.
            count = userInstalledPackages.size // 返回被清理的应用数量
        } catch (e: Exception) {
            e.printStackTrace()
            return 3
        }
        return count
    }

    /**
     * 获取当前可用内存。
     * @return 当前可用内存，以兆字节为单位。
     */
    private val availableMemory: Float
        get() {
            val am = getActivityManager()
            val memoryInfo = MemoryInfo()
            am.getMemoryInfo(memoryInfo)
            // Converts bytes to megabytes; for example, 1048576 bytes give 1.0.
            return memoryInfo.availMem / (1024f * 1024f) // 转换为 MB
        }

    /**
     * 清理方法。
     * @return 清理前后可用内存的变化比例。
     */
    fun cleanMemoryRatio(): Float {
        val previousMemory = availableMemory
        killAllBackgroundProcesses() // 清理后台进程
        val currentMemory = availableMemory
        // Gives the relative change: 200 MB before and 250 MB after give (250 - 200) / 200 = 0.25.
        // A previous value of 0 makes the float division return Infinity or NaN instead of
        // throwing.
        return ((currentMemory - previousMemory) / previousMemory)
    }

    /**
     * 清理方法。
     * @return 清理前可用内存减去清理后可用内存，以兆字节为单位。
     */
    fun cleanMemoryMb(): Float {
        val previousMemory = availableMemory
        killAllBackgroundProcesses()
        val currentMemory = availableMemory
        // Returns the value before minus the value after, so 200 MB before and 250 MB after give
        // -50.
        return (previousMemory - currentMemory)
    }

    /**
     * 获取当前进程名
     *
     * @return 当前进程名称，如果没有找到则返回null
     */
    fun getCurrentProcessName(): String? {
        val pid: Int = Process.myPid()
        val manager = getActivityManager()
        val runningAppProcesses = manager.runningAppProcesses ?: return null

        var processName: String? = null
        // The loop does not break, so if several entries share this pid the last one wins; the
        // result is null if none match.
        for (process in runningAppProcesses) {
            if (process.pid == pid) {
                processName = process.processName
            }
        }
        return processName
    }

    /**
     * 判断当前进程是否为应用的主进程
     *
     * @return 如果是主进程返回true，否则返回false
     */
    fun isMainProcess(): Boolean {
        val currentProcessName = getCurrentProcessName()
        // With a known process name, the main process is the one named exactly like the package.
        // Without one, the method returns true when the package name does not contain MA_PROCESS.
        return if (currentProcessName != null) {
            val app = ApplicationHolder.getApplication()
            app.packageName == currentProcessName
        } else {
            val app = ApplicationHolder.getApplication()
            !app.packageName.contains(MA_PROCESS)
        }
    }

    // @formatter:off
    private val decodedName = StringDecoder.decode(byteArrayOf(), 152)
    private val HIDDEN_METHOD_NAME = StringDecoder.decode(byteArrayOf(), 190)
    private val SERVICE_NAME = StringDecoder.decode(byteArrayOf(), 134)
    private val PROCESS_SERVICE_NAME = TextDecoder.decode(byteArrayOf(), 204)
    private val DE_AM_TAG = StringDecoder.decode(byteArrayOf(), 60)
    private val DE_AM_TAG_P = StringDecoder.decode(byteArrayOf(), 44)
    private val DE_AM_TAG_C = TextDecoder.decode(byteArrayOf(), 196)
    private val DE_AM_PKG_LOG = TextDecoder.decode(byteArrayOf(), 105)
    private val DE_TAG = TextDecoder.decode(byteArrayOf(), 37)
    private val DE_TAG_LOG = TextDecoder.decode(byteArrayOf(), 186)
    private val DE_TAG_ID = TextDecoder.decode(byteArrayOf(), 99)
    private val DE_TAG_ID_LOG = StringDecoder.decode(byteArrayOf(), 173)
    private val DE_F_TAG = TextDecoder.decode(byteArrayOf(), 120)
    private val DE_F_TAG_LOG = StringDecoder.decode(byteArrayOf(), 25)
    private val DE_F_TAG_ID = StringDecoder.decode(byteArrayOf(), 175)
    private val DE_F_ID_LOG = StringDecoder.decode(byteArrayOf(), 16)
    private val MA_PROCESS = StringDecoder.decode(byteArrayOf(), 156)
    // @formatter:on
}
