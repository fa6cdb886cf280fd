package app.init.spi

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import app.allowlist.Marker
import app.allowlist.PackageAllowlists
import app.codec.StringDecoder
import app.codec.builder.StringAppender
import app.common.ProcessUtils
import app.common.TokenStore
import app.logging.Logger2
import com.mykj.mjqlzs.R
import com.text.strings.codec.TextDecoder

/**
 * Loads the module initializers and forwards application lifecycle events to them,
 * ordered by [ModuleLoader.priority] (highest first).
 */
class ModuleManager {
    private var modules: List<ModuleLoader>? = null

    fun init(application: Application, context: Context, processName: String) {
        modules = loadModuleClasses(context, processName = processName)
        val isMainProcess = ProcessUtils.instance.isMainProcess(application)
        modules?.forEach {
            val tag = StringDecoder.decode(byteArrayOf(), 68)
            val message = StringBuilder()
            StringAppender.appendFlagEntry(byteArrayOf(), 137, message, isMainProcess)
            Logger2.log(
                TokenStore,
                tag,
                message.append(TextDecoder.decode(byteArrayOf(), 25)).append(it).toString()
            )
            it.initWithContext(application, context, isMainProcess)
        }
    }

    private fun loadModuleClasses(context: Context, processName: String): List<ModuleLoader>? {
        var result: List<ModuleLoader>? = null
        try {
            var moduleClasses: List<String>? = null

            getModuleClasses(context)?.let { classes ->
                moduleClasses = classes.map { it.name }
            }

            if (moduleClasses.isNullOrEmpty()) {
                moduleClasses = readModuleNames(context)
            }

            if (moduleClasses == null) {
                Logger2.log(
                    TokenStore,
                    StringDecoder.decode(byteArrayOf(), 21),
                    TextDecoder.decode(byteArrayOf(), 42)
                )
                return null
            }
            val modules = ArrayList<ModuleLoader>()
            result = modules
            moduleClasses?.forEach { className ->
                if (createPlugin(className) != null && PackageAllowlists.shouldPromptFor(context, processName)) {
                    Logger2.log(
                        TokenStore,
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
     * re-sorted by [ModuleLoader.priority] in [loadModuleClasses]. Classes that
     * do not implement [ModuleLoader] are skipped in that method.
     */
    private fun getModuleClasses(context: Context): List<Class<*>>? {
        val classes = arrayListOf<Class<*>>(
            com.app.tracking.InitTask::class.java,
            com.sdk.base.startup.StartupTask::class.java,
            com.app.analytics.AnalyticsInitializer::class.java,
            app.activity.tracker.TrackerInitializer::class.java,
            com.ads.core.init.AppInitializer::class.java,
            com.app.startup2.StartupInitializer::class.java,
            com.lib.core.init.AppInitializer::class.java,
            com.lib.ads.splash.AdStartupTask::class.java,
            app.tracking.sdk.setup.module.TrackingModule::class.java,
            app.modules.logging.AppInitializer::class.java,
            com.runtime.hooks.AppInitializer::class.java,
            app.storage.mmkv.impl.MmkvInitializer::class.java,
            com.app.stats.setup.AnalyticsStartupTask::class.java,
            com.app.main.startup.AppStartupModule::class.java,
            com.OO.hiddenapi.HiddenApiExemption::class.java,
            com.ixletro.ApplicationModule::class.java,
            com.obnelia.tracking.init.CacheWarmer::class.java,
            com.hooks.StartupTask::class.java,
            app.modules.config.PluginConfigModule::class.java,
            app.image.glide.GlideModuleInitializer::class.java,
            com.ixletro.InitModule::class.java,
            app.binding.AppInitializer::class.java,
            app.binding3.ServiceModule::class.java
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
     * Instantiates [className] if it implements [ModuleLoader].
     */
    private fun createModule(className: String): ModuleLoader? {
        try {
            val cls = ModuleLoader::class.java
            val obj = Class.forName(className)

            if (cls.isAssignableFrom(obj)) {
                val module = obj.getDeclaredConstructor().newInstance() as? ModuleLoader
                return module
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private class PriorityComparator : Comparator<ModuleLoader> {
        override fun compare(m1: ModuleLoader, m2: ModuleLoader): Int {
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
                Logger2.log(
                    TokenStore,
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

    /** Runs [ModuleLoader.initAsync] on modules loaded by [loadModuleClasses]. */
    fun dispatchCreate(application: Application) {
        modules?.forEach { it.initAsync(application) }
    }

    /** Runs [ModuleLoader.initIfEnabled] with [ProcessUtils.isMainProcess]; logs each target. */
    fun dispatchAppAttach(application: Application) {
        val isMainProcess = ProcessUtils.instance.isMainProcess(application)
        modules?.forEach { module ->
            val tag = StringDecoder.decode(byteArrayOf(), 37)
            val message = StringBuilder()
            StringAppender.appendFlag(byteArrayOf(), 179, message, isMainProcess)
            Logger2.log(
                TokenStore,
                tag,
                message.append(StringDecoder.decode(byteArrayOf(), 3)).append(module).toString()
            )
            module.initIfEnabled(application, isMainProcess)
        }
    }

    /**
     * @param application [Application] to pass to each module.
     * @param level Trim level forwarded verbatim to [ModuleLoader.initForLevel].
     */
    fun dispatchTrimMemory(application: Application, level: Int) {
        modules?.forEach { it.initForLevel(application, level) }
    }

    /** Runs [ModuleLoader.initSync] on modules loaded by [loadModuleClasses]. */
    fun dispatchTerminate(application: Application) {
        modules?.forEach { it.initSync(application) }
    }

    // Singleton via lazy (equivalent to double-checked locking).
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 34)
        val instance: ModuleManager by lazy { ModuleManager() }
    }
}
