/*
 * Registers under an ARouter path and returns two fixed drawables from app resources; init must
 * run first, because both getters read the context it stores.
 */
package wallpaper.provider.res

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.databinding5.DrawableProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.mykj.mjqlzs.R

@Route(path = "/wallpaper/provider/res")
class WallpaperResProvider : DrawableProvider {

    private lateinit var context: Context

    override fun init(context: Context?) {
        // A null context fails here with a NullPointerException, not later in a getter.
        this.context = context!!
    }

    override fun getIcon(): Drawable = ContextCompat.getDrawable(context, R.drawable.uk6)!!

    override fun getBackgroundDrawable(): Drawable = ContextCompat.getDrawable(context, R.drawable.qgn)!!
}
