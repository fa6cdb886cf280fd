/*
 * Plugs two custom loaders into Glide and passes the rest of Glide's setup to an optional module
 * kept in a static companion field. setDelegate must be called before Glide calls applyOptions and
 * registerComponents, because both read the field only at those points. When the field is null,
 * only the two loaders are registered.
 */
package app.glide.config

import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.Registry
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import android.content.Context
import android.graphics.drawable.Drawable
import app.glide.config.source.AppIconLoader
import app.glide.config.source.AppIconModel
import app.glide.config.source.TextPair
import app.glide.config.source.ZipStreamLoader
import java.io.InputStream

/**
 * Glide 配置模块：注册自定义加载器，其余配置转交给 delegate。
 */
class ModuleRegistrar : AppGlideModule() {
    companion object {
        private var delegate: AppGlideModule? = null

        @JvmStatic
        fun setDelegate(module: AppGlideModule?) {
            delegate = module
        }

        @JvmStatic
        fun getDelegate(): AppGlideModule? = delegate
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        getDelegate()?.applyOptions(context, builder)
    }

    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        // The application context is handed to the icon loader factory so that the long-lived
        // factory does not keep a shorter-lived context such as an Activity.
        val appContext = context.applicationContext
        // 先注册本模块的自定义加载器，再交由 delegate 注册其余组件
        registry.append(
            TextPair::class.java,
            InputStream::class.java,
            ZipStreamLoader.Factory()
        )
        registry.append(
            AppIconModel::class.java,
            Drawable::class.java,
            AppIconLoader.Factory(appContext)
        )
        // The delegate runs after both appends, so any loader it appends for the same model and
        // data types is tried after these ones.
        getDelegate()?.registerComponents(context, glide, registry)
    }
}
