package app.init.spi

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import app.allowlist.Marker
import app.allowlist.PackageAllowlists
import app.codec.StringDecoder
import app.codec.builder.StringAppender
import app.common.ProcessUtils
import app.common.CommonLog
import app.logging.BaseLogger
import com.mykj.mjqlzs.R
import com.text.strings.codec.TextDecoder

/**
 * Loads the module initializers and forwards application lifecycle events to them,
 * ordered by [Initializer.priority] (highest first).
 */
class ModuleManager {
    private var modules: List<Initializer>? = null

    fun init(application: Application, context: Context, processName: String) {
        modules = loadModuleClasses(context, processName = processName)
        val isMainProcess = ProcessUtils.isMainProcess(application)
        modules?.forEach {
            val tag = StringDecoder.decode(byteArrayOf(), 68)
            val message = StringBuilder()
            StringAppender.appendFlagEntry(byteArrayOf(), 137, message, isMainProcess)
            BaseLogger.log(
                CommonLog,
                tag,
                message.append(TextDecoder.decode(byteArrayOf(), 25)).append(it).toString()
            )
            it.initWithContext(application, context, isMainProcess)
        }
    }

    private fun loadModuleClasses(context: Context, processName: String): List<Initializer>? {
        var result: List<Initializer>? = null
        try {
            var moduleClasses: List<String>? = null

            getModuleClasses(context)?.let { classes ->
                moduleClasses = classes
            }

            if (moduleClasses.isNullOrEmpty()) {
                moduleClasses = readModuleNames(context)
            }

            if (moduleClasses == null) {
                BaseLogger.log(
                    CommonLog,
                    StringDecoder.decode(byteArrayOf(), 21),
                    TextDecoder.decode(byteArrayOf(), 42)
                )
                return null
            }
            val modules = ArrayList<Initializer>()
            result = modules
            moduleClasses?.forEach { className ->
                if (createPlugin(className) != null && PackageAllowlists.shouldPromptFor(context, processName)) {
                    BaseLogger.log(
                        CommonLog,
                        TextDecoder.decode(byteArrayOf(), 234),
                        StringDecoder.decode(byteArrayOf(), 63) + className
                    )
                    return@forEach
                }
                createModule(className)?.let { modules.add(it) }
            }

            result = if (modules.isNotEmpty()) {
                modules.sortedWith(PriorityComparator())
            } else {
                modules
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Ordered list of built-in module classes.
     *
     * Ordering is not the source of truth for execution order; modules are
     * re-sorted by [Initializer.priority] in [loadModuleClasses]. Classes that
     * do not implement [Initializer] are skipped in that method.
     */
    private fun getModuleClasses(context: Context): List<String>? {
        val classes = arrayListOf(
            "com.app.tracking.InitTask",
            "com.sdk.base.startup.StartupTask",
            "com.app.analytics.AnalyticsInitializer",
            "app.activity.tracker.TrackerInitializer",
            "com.ads.core.init.AppInitializer",
            "com.app.startup2.StartupInitializer",
            "com.core.startup.init.AppInitializer",
            "com.lib.ads.splash.AdStartupTask",
            "app.tracking.sdk.setup.module.TrackingModule",
            "app.logging2.AppInitializer",
            "com.app.init.AppInitializer",
            "app.storage.mmkv.impl.MmkvInitializer",
            "com.app.stats.setup.AnalyticsStartupTask",
            "com.app.main.startup.AppStartupModule",
            "com.OO.hiddenapi.HiddenApiExemption",
            "com.ixletro.ApplicationModule",
            "com.obnelia.tracking.init.CacheWarmer",
            "com.hooks.StartupTask",
            "app.modules.config.PluginConfigModule",
            "app.image.glide.GlideModuleInitializer",
            "com.ixletro.InitModule",
            "app.binding.AppInitializer",
            "app.binding3.ServiceModule"
        )
        return classes
    }

    /**
     * Instantiates [className] if it implements [Marker]; [loadModuleClasses]
     * skips such classes when [PackageAllowlists.shouldPromptFor] holds.
     */
    private fun createPlugin(className: String): Marker? {
        try {
            val cls = Marker::class.java
            val obj = Class.forName(className)

            if (cls.isAssignableFrom(obj)) {
                val module = obj.getDeclaredConstructor().newInstance() as? Marker
                return module
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Instantiates [className] if it implements [Initializer].
     */
    private fun createModule(className: String): Initializer? {
        try {
            val cls = Initializer::class.java
            val obj = Class.forName(className)

            if (cls.isAssignableFrom(obj)) {
                val module = obj.getDeclaredConstructor().newInstance() as? Initializer
                return module
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private class PriorityComparator : Comparator<Initializer> {
        override fun compare(m1: Initializer, m2: Initializer): Int {
            return compareValues(m2.priority, m1.priority)
        }
    }

    /**
     * Enumerates the application's `meta-data` keys whose value equals
     * `R.string.ahe`; used as a fallback source of module class names
     * by [loadModuleClasses].
     */
    private fun readModuleNames(context: Context): List<String>? {
        try {
            val appInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val bundle = appInfo.metaData
            if (bundle == null) {
                BaseLogger.log(
                    CommonLog,
                    TextDecoder.decode(byteArrayOf(), 190),
                    StringDecoder.decode(byteArrayOf(), 186)
                )
                return null
            }
            val targetVal = context.getString(R.string.ahe)
            return bundle.keySet()
                .filter { key -> (bundle[key]?.toString() ?: "") == targetVal }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /** Runs [Initializer.initAsync] on modules loaded by [loadModuleClasses]. */
    fun dispatchCreate(application: Application) {
        modules?.forEach { it.initAsync(application) }
    }

    /** Runs [Initializer.initIfEnabled] with [ProcessUtils.isMainProcess]; logs each target. */
    fun dispatchAppAttach(application: Application) {
        val isMainProcess = ProcessUtils.isMainProcess(application)
        modules?.forEach { module ->
            val tag = StringDecoder.decode(byteArrayOf(), 37)
            val message = StringBuilder()
            StringAppender.appendFlag(byteArrayOf(), 179, message, isMainProcess)
            BaseLogger.log(
                CommonLog,
                tag,
                message.append(StringDecoder.decode(byteArrayOf(), 3)).append(module).toString()
            )
            module.initIfEnabled(application, isMainProcess)
        }
    }

    /**
     * @param application [Application] to pass to each module.
     * @param level Trim level forwarded verbatim to [Initializer.initForLevel].
     */
    fun dispatchLowMemory(application: Application) {
        dispatchTrimMemory(application, android.content.ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }

    fun dispatchTrimMemory(application: Application, level: Int) {
        modules?.forEach { it.initForLevel(application, level) }
    }

    /** Runs [Initializer.initSync] on modules loaded by [loadModuleClasses]. */
    fun dispatchTerminate(application: Application) {
        modules?.forEach { it.initSync(application) }
    }

    // Singleton via lazy (equivalent to double-checked locking).
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 34)
        @get:JvmName("sharedInstance")
        val instance: ModuleManager by lazy { ModuleManager() }

        @JvmStatic
        fun getInstance(): ModuleManager = instance
    }
}
