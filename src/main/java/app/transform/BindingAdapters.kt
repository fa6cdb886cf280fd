/*
 * Holds data-binding adapters that map custom layout attributes onto Android views. Some adapters
 * set visibility, selection, activation, colors or backgrounds from booleans. Others load images
 * through the request object returned by CacheStoreFactory.create, and one sets up a vertical
 * RecyclerView. Each adapter is a @JvmStatic member of one object so that generated binding code
 * can call it statically.
 */
package app.transform

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.glide.config.CacheStoreFactory
import app.network.cache.ThemeUtils
import app.network.log.AppLog
import app.protect.text.codec.impl.TextDecoder
import com.guard.strings.runtime.StringDecoder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object BindingAdapters {

    /**
     * Shares "android:src" with setSrcBitmap; data binding picks between them by the bound value's
     * type, an Int resource id here and a Bitmap there.
     */
    @BindingAdapter("android:src")
    @JvmStatic
    fun setSrcResource(view: ImageView, resource: Int) {
        view.setImageResource(resource)
    }

    @BindingAdapter("isGone")
    @JvmStatic
    fun setGone(
        view: View,
        isGone: Boolean
    ) {
        if (isGone) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    @BindingAdapter(
        requireAll = false,
        value = [
            "url",
            "circle",
            "corners",
            "leftTopCorners",
            "leftBottomCorners",
            "rightBottomCorners",
            "rightTopCorners",
            "defResId",
            "errResId",
            "thumbnail"
        ]
    )
    @JvmStatic
    fun bindImage(
        view: ImageView, url: String?, circle: Boolean = false, corners: Int = 0,
        leftTopCorners: Int = 0, leftBottomCorners: Int = 0, rightBottomCorners: Int = 0, rightTopCorners: Int = 0,
        @DrawableRes defResId: Int = 0, @DrawableRes errResId: Int = defResId, thumbnail: Float = 1.0f
    ) {
        // A context that is not itself an Activity, such as a wrapper, skips this check and goes
        // on to load.
        val activity = view.context as? Activity
        if (activity != null && activity.isDestroyed) {
            return
        }
        // Maps the view's scale type to a matching transformation: FIT_CENTER gives FitCenter,
        // CENTER_INSIDE gives CenterInside, and any other type, such as CENTER or MATRIX, falls
        // back to CenterCrop.
        val scaleType = view.scaleType
        val scaleTransformation =
            when (scaleType) {
                ImageView.ScaleType.FIT_CENTER -> FitCenter()
                ImageView.ScaleType.CENTER_INSIDE -> CenterInside()
                else -> CenterCrop()
            }
        // Any Throwable from creating the request object is logged with its message, and the
        // method returns, leaving the view's current image untouched.
        val requests = try {
            CacheStoreFactory.create(view)
        } catch (e: Throwable) {
            AppLog.printDebug(StringDecoder.decode(byteArrayOf(), 208) + e.message)
            return
        }
        requests.load(url)
            .transform(
                *when {
                    circle -> arrayOf(CircleCrop())
                    corners > 0 -> arrayOf(RoundedCorners(corners))
                    leftTopCorners > 0 || leftBottomCorners > 0 || rightTopCorners > 0 || rightBottomCorners > 0 -> arrayOf(
                        RoundedCornersTransformation(view.context, leftTopCorners.toFloat(), rightBottomCorners.toFloat(), rightTopCorners.toFloat(), leftBottomCorners.toFloat())
                    )
                    else -> arrayOf(scaleTransformation)
                }
            )
            .placeholder(defResId)
            .error(errResId)
            .into(view)
    }

    @BindingAdapter("isSelected")
    @JvmStatic
    fun setSelected(view: View, select: Boolean) {
        view.isSelected = select
    }

    @BindingAdapter("isDataTextColor")
    @JvmStatic
    fun setDataTextColor(view: TextView, isDataTextColor: Boolean) {
        if (isDataTextColor) {
            // A true flag takes the theme color and a false flag takes the accent color.
            // setDataHintColor uses the accent color for true instead.
            view.setTextColor(ThemeUtils.getThemeColor(view.context))
        } else {
            view.setTextColor(ThemeUtils.getAccentColor(view.context))
        }
    }

    @BindingAdapter("isDataHintColor")
    @JvmStatic
    fun setDataHintColor(view: TextView, isDataTextColor: Boolean) {
        if (isDataTextColor) {
            view.setTextColor(ThemeUtils.getAccentColor(view.context))
        } else {
            // The fallback string is parsed as a color at runtime, and Color.parseColor throws
            // IllegalArgumentException if it is not a valid color.
            view.setTextColor(Color.parseColor(TextDecoder.decode(byteArrayOf(), 101)))
        }
    }


    @BindingAdapter(requireAll = false, value = ["enable", "enableBackground", "disEnableBackground"])
    @JvmStatic
    fun setEnableBackground(view: View, enable: Boolean, @DrawableRes enableBackground: Int = 0, @DrawableRes disEnableBackground: Int = 0) {
        if (enable) {
            // Unset resources default to 0, and setBackgroundResource(0) removes the background.
            view.setBackgroundResource(enableBackground)
        } else {
            view.setBackgroundResource(disEnableBackground)
        }
    }

    @BindingAdapter("isAnimGone")
    @JvmStatic
    fun setAnimGone(view: View, isGone: Boolean) {
        val visibility = if (isGone) View.GONE else View.VISIBLE
        //visibility和当前一样时，不做改变
        if (view.visibility != visibility) {
            (view.parent as? ViewGroup)?.let {
                TransitionManager.beginDelayedTransition(it)
            }
            view.visibility = visibility
        }
    }

    @BindingAdapter("isActive")
    @JvmStatic
    fun setActivated(view: View, active: Boolean) {
        view.isActivated = active
    }

    @BindingAdapter("android:src")
    @JvmStatic
    fun setSrcBitmap(view: ImageView, bitmap: Bitmap) {
        view.setImageBitmap(bitmap)
    }

    @BindingAdapter(
        requireAll = false,
        value = ["imageFromUrl", "circleCrop", "placeHolder"])
    @JvmStatic
    fun loadImageFromUrl(
            view: ImageView,
            url: String?,
            circleCrop: Boolean? = false,
            placeHolder: Drawable?
    ) {

        // A null or empty url shows the placeholder directly without creating a request. A null
        // placeholder clears the image.
        if (url.isNullOrEmpty()) {
            view.setImageDrawable(placeHolder)
            return
        }

        val requests = try {
            CacheStoreFactory.create(view)
        } catch (e: Throwable) {
            AppLog.printDebug(StringDecoder.decode(byteArrayOf(), 77) + e.message)
            return
        }
        val request = requests.load(url)
        (placeHolder?.let {
            request.placeholder(it).error(it)
        } ?: request).run {
            // circleCrop is nullable, so only an explicit true selects centerCrop. Both null and
            // false select fitCenter.
            if (circleCrop == true) {
                centerCrop()
            } else {
                fitCenter()
            }
        }.into(view)
    }

    @BindingAdapter(
        requireAll = false,
        value = ["bindVerticalLayout", "stackFromEnd"]
    )
    @JvmStatic
    fun setVerticalLayout(rv: RecyclerView, adapter: RecyclerView.Adapter<*>?, stackFromEnd: Boolean = false) {
        // A null adapter returns before any setup, so the RecyclerView keeps its previous layout
        // manager and adapter.
        if (adapter == null) return
        // Each non-null binding installs a new LinearLayoutManager and DefaultItemAnimator. With
        // stackFromEnd true, items fill from the bottom of the list.
        rv.layoutManager = LinearLayoutManager(rv.context).apply {
            this.stackFromEnd = stackFromEnd
            this.orientation = LinearLayoutManager.VERTICAL
        }
        rv.itemAnimator = DefaultItemAnimator()
        rv.adapter = adapter
        rv.overScrollMode = View.OVER_SCROLL_NEVER
    }


}
