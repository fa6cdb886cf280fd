package app.glide.config.source

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable

import com.ooo.ooOo.O.OO

import OO0O.o00ooo0o.ooO0O0OO.o00ooo0o_2
import OO0O.o00ooo0o.ooO0O0OO.o0oOOoOo.oo0oOoO0
import OO0O.o00ooo0o.ooO0O0OO.o0oooooO.oo0O0_2
import OO0O.o00ooo0o.ooO0O0OO.o0oooooO.o0oooooO.o000O000_2
import OO0O.o00ooo0o.ooO0O0OO.o0oooooO.o0oooooO.oO0OoooO_2
import OO0O.o00ooo0o.ooO0O0OO.o0oooooO.o000O000.ooOOOOo_2

class AppIconLoader(context: Context) : oO0OoooO_2<AppIconModel, Drawable> {

    class Factory (private val context2 : Context) : o000O000_2<AppIconModel, Drawable> {
        override fun OO0O(handler: OO0O.o00ooo0o.ooO0O0OO.o0oooooO.o0oooooO.oo0oOoO0): oO0OoooO_2<AppIconModel, Drawable> {
            return AppIconLoader(context2)
        }
        override fun ooO0O0OO() {

        }
    }

    private val context: Context

    init {
        this.context = context.applicationContext
    }

    override fun oo0o000O(
        model: AppIconModel,
        width: Int,
        height: Int,
        options: oo0O0_2
    ): oO0OoooO_2.ooO0O0OO<Drawable> {
        return if (model.applicationInfo != null) {
            oO0OoooO_2.ooO0O0OO(oo0oOoO0(model), AppIconFetcher.ApplicationInfoFetcher(context, model))
        } else if (model.sourcePath.isNotEmpty()) {
            oO0OoooO_2.ooO0O0OO(oo0oOoO0(model), AppIconFetcher.ApkFileFetcher(context, model))
        } else {
            oO0OoooO_2.ooO0O0OO(oo0oOoO0(model), AppIconFetcher.PackageNameFetcher(context, model))
        }
    }

    override fun ooO0O0OO(model: AppIconModel): Boolean {
        return true
    }

    abstract class AppIconFetcher private constructor(
        val context: Context,
        val model: AppIconModel
    ) : ooOOOOo_2<Drawable> {
        class ApplicationInfoFetcher(
            context: Context,
            model: AppIconModel
        ) : AppIconFetcher(context, model) {
            override fun ooOOOOo(controller: o00ooo0o_2, onResult: ooOOOOo_2.ooO0O0OO<in Drawable>) {
                val packageManager = context.packageManager
                val res = try {
                    model.applicationInfo?.let {
                        packageManager.getApplicationIcon(
                            it
                        )
                    }
                } catch (e: Exception) {
                    onResult.OO0O(e)
                    return
                }
                if (res != null) {
                    onResult.ooo00O0(res)
                } else {
                    onResult.OO0O(RuntimeException(OO.ooO0O0OO(byteArrayOf(), 43)))
                }
            }
        }

        class PackageNameFetcher(
            context: Context,
            model: AppIconModel
        ) :
            AppIconFetcher(context, model)

        class ApkFileFetcher(context: Context, model: AppIconModel) : AppIconFetcher(context, model) {
            override fun ooOOOOo(controller: o00ooo0o_2, onResult: ooOOOOo_2.ooO0O0OO<in Drawable>) {
                val sourcePath = model.sourcePath
                val packageManager = context.packageManager
                val installed = try {
                    packageManager.getPackageArchiveInfo(sourcePath, 0)
                } catch (e: Exception) {
                    onResult.OO0O(e)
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
                        onResult.OO0O(e)
                        return
                    }
                    onResult.ooo00O0(icon)
                } else {
                    onResult.OO0O(RuntimeException(OO0O.oO0OO0oO.OO0O.ooO0O0OO.ooO0O0OO.oo0OOoo0(byteArrayOf(), 25, StringBuilder(), sourcePath)))
                }
            }
        }

        override fun cancel() {}
        override fun oo0o000O() {}
        override fun ooO0O0OO(): Class<Drawable> {
            return Drawable::class.java
        }

        override fun getDataSource(): OO0O.o00ooo0o.ooO0O0OO.o0oooooO.ooO0O0OO {
            return OO0O.o00ooo0o.ooO0O0OO.o0oooooO.ooO0O0OO.oo0o000O
        }

        override fun ooOOOOo(controller: o00ooo0o_2, onResult: ooOOOOo_2.ooO0O0OO<in Drawable>) {
            if (model.packageName.isEmpty()) {
                onResult.OO0O(Resources.NotFoundException(OO.ooO0O0OO(byteArrayOf(), 206)))
                return
            }
            val packageManager = context.packageManager
            val applicationInfo = try {
                packageManager.getApplicationInfo(model.packageName, 0)
            } catch (e: Exception) {
                onResult.OO0O(e)
                return
            }
            val icon = try {
                packageManager.getApplicationIcon(applicationInfo)
            } catch (e: Exception) {
                onResult.OO0O(e)
                return
            }
            onResult.ooo00O0(icon)
        }

    }
}
