package app.glide.config

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** Hands out the image requests for a context or a view, through Glide. */
object CacheStoreFactory {
    @JvmStatic
    fun create(context: Context): RequestManager = Glide.with(context)

    @JvmStatic
    fun create(view: View): RequestManager = Glide.with(view)
}
