package app.glide.config

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** The image requests of a screen: Glide's request manager. */
typealias CacheStore = RequestManager

/** Hands out the image requests for a context or a view, through Glide. */
object CacheStoreFactory {
    @JvmStatic
    fun create(context: Context): CacheStore = Glide.with(context)

    @JvmStatic
    fun create(view: View): CacheStore = Glide.with(view)
}
