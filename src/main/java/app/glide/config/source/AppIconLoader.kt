/*
 * Loads app icons as Drawables for Glide from an AppIconModel, which names an ApplicationInfo, an
 * APK file path or an installed package name. The factory builds the loader, buildLoadData picks a
 * fetcher by which model field is set, and that fetcher queries the PackageManager and answers
 * through Glide's DataCallback. The model itself is the cache key, so its equals and hashCode
 * decide cache hits. Lookup errors are reported through onLoadFailed instead of being thrown.
 */
package app.glide.config.source

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable

import com.ooo.ooOo.O.OO

import com.bumptech.glide.Priority
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.data.DataFetcher

class AppIconLoader(context: Context) : ModelLoader<AppIconModel, Drawable> {

    /**
     * Each build call returns a new loader with the stored context; the multi-model factory
     * argument is not used and teardown has nothing to release.
     */
    class Factory (private val context2 : Context) : ModelLoaderFactory<AppIconModel, Drawable> {
        override fun build(handler: com.bumptech.glide.load.model.MultiModelLoaderFactory): ModelLoader<AppIconModel, Drawable> {
            return AppIconLoader(context2)
        }
        override fun teardown() {

        }
    }

    private val context: Context

    init {
        // Only the application context is kept, so the loader holds no reference to a
        // shorter-lived context passed in.
        this.context = context.applicationContext
    }

    override fun buildLoadData(
        model: AppIconModel,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Drawable> {
        // Fields are checked in a fixed order: an ApplicationInfo beats a source path, which beats
        // the package name. A model with none set goes to the package name fetcher and fails there
        // on the empty name.
        return if (model.applicationInfo != null) {
            ModelLoader.LoadData(ObjectKey(model), AppIconFetcher.ApplicationInfoFetcher(context, model))
        } else if (model.sourcePath.isNotEmpty()) {
            ModelLoader.LoadData(ObjectKey(model), AppIconFetcher.ApkFileFetcher(context, model))
        } else {
            ModelLoader.LoadData(ObjectKey(model), AppIconFetcher.PackageNameFetcher(context, model))
        }
    }

    /**
     * Accepts every model; one that cannot be used fails later in its fetcher.
     */
    override fun handles(model: AppIconModel): Boolean {
        return true
    }

    /**
     * The private constructor limits subclasses to the nested fetchers. cancel and cleanup do
     * nothing because each loadData reports its result before it returns.
     */
    abstract class AppIconFetcher private constructor(
        val context: Context,
        val model: AppIconModel
    ) : DataFetcher<Drawable> {
        class ApplicationInfoFetcher(
            context: Context,
            model: AppIconModel
        ) : AppIconFetcher(context, model) {
            override fun loadData(controller: Priority, onResult: DataFetcher.DataCallback<in Drawable>) {
                val packageManager = context.packageManager
                // A null ApplicationInfo gives null here and is failed below; an exception from
                // the lookup is passed on and ends the load.
                val res = try {
                    model.applicationInfo?.let {
                        packageManager.getApplicationIcon(
                            it
                        )
                    }
                } catch (e: Exception) {
                    onResult.onLoadFailed(e)
                    return
                }
                if (res != null) {
                    onResult.onDataReady(res)
                } else {
                    onResult.onLoadFailed(RuntimeException(OO.ooO0O0OO(byteArrayOf(), 43)))
                }
            }
        }

        /**
         * Defines no members, so it runs the base loadData, which looks up the installed package
         * by name.
         */
        class PackageNameFetcher(
            context: Context,
            model: AppIconModel
        ) :
            AppIconFetcher(context, model)

        class ApkFileFetcher(context: Context, model: AppIconModel) : AppIconFetcher(context, model) {
            override fun loadData(controller: Priority, onResult: DataFetcher.DataCallback<in Drawable>) {
                val sourcePath = model.sourcePath
                val packageManager = context.packageManager
                val installed = try {
                    // With flags 0 only basic package info is read; if the archive cannot be
                    // parsed the result is null and the load fails below.
                    packageManager.getPackageArchiveInfo(sourcePath, 0)
                } catch (e: Exception) {
                    onResult.onLoadFailed(e)
                    return
                }
                val applicationInfo = installed?.applicationInfo
                if (applicationInfo != null) {
                    // Point the resource paths at the archive so its icon can be loaded.
                    applicationInfo.sourceDir = sourcePath
                    applicationInfo.publicSourceDir = sourcePath
                    val icon = try {
                        packageManager.getApplicationIcon(applicationInfo)
                    } catch (e: Exception) {
                        onResult.onLoadFailed(e)
                        return
                    }
                    onResult.onDataReady(icon)
                } else {
                    // Reached when the archive yields no package or no ApplicationInfo; the
                    // message is built with the path.
                    onResult.onLoadFailed(RuntimeException(OO0O.oO0OO0oO.OO0O.ooO0O0OO.ooO0O0OO.oo0OOoo0(byteArrayOf(), 25, StringBuilder(), sourcePath)))
                }
            }
        }

        override fun cancel() {}
        override fun cleanup() {}
        override fun getDataClass(): Class<Drawable> {
            return Drawable::class.java
        }

        override fun getDataSource(): com.bumptech.glide.load.DataSource {
            return com.bumptech.glide.load.DataSource.LOCAL
        }

        /**
         * An empty package name fails at once with a NotFoundException. A name that is not
         * installed fails with the exception thrown by the lookup. Otherwise the installed app's
         * icon is returned.
         */
        override fun loadData(controller: Priority, onResult: DataFetcher.DataCallback<in Drawable>) {
            if (model.packageName.isEmpty()) {
                onResult.onLoadFailed(Resources.NotFoundException(OO.ooO0O0OO(byteArrayOf(), 206)))
                return
            }
            val packageManager = context.packageManager
            val applicationInfo = try {
                packageManager.getApplicationInfo(model.packageName, 0)
            } catch (e: Exception) {
                onResult.onLoadFailed(e)
                return
            }
            val icon = try {
                packageManager.getApplicationIcon(applicationInfo)
            } catch (e: Exception) {
                onResult.onLoadFailed(e)
                return
            }
            onResult.onDataReady(icon)
        }

    }
}
