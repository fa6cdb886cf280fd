package app.glide.config

import com.bumptech.glide.module.AppGlideModule as ooO0O0OO
import com.bumptech.glide.Registry as oo0O0_2
import com.bumptech.glide.Glide as ooOOOOo_2
import com.bumptech.glide.GlideBuilder as ooo00O0_2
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
class ModuleRegistrar : ooO0O0OO() {
    companion object {
        private var delegate: ooO0O0OO? = null

        @JvmStatic
        fun setDelegate(module: ooO0O0OO?) {
            delegate = module
        }

        @JvmStatic
        fun getDelegate(): ooO0O0OO? = delegate
    }

    override fun applyOptions(context: Context, builder: ooo00O0_2) {
        getDelegate()?.applyOptions(context, builder)
    }

    override fun registerComponents(
        context: Context,
        glide: ooOOOOo_2,
        registry: oo0O0_2
    ) {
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
        getDelegate()?.registerComponents(context, glide, registry)
    }
}
