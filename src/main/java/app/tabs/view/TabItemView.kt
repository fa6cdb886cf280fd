/*
 * Tab cell that shows a title and an icon. The setters only store values, and the layout is
 * inflated and filled from those values in onAttachedToWindow, so a setter called after attach
 * shows up only on the next attach. Detaching unbinds the binding. A separate map keyed by id
 * caches findViewById lookups.
 */
package app.tabs.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.binding.impl.ImageTextBinding
import com.mykj.mjqlzs.R

class TabItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var text: CharSequence = ""
    private var imageDrawable: Drawable? = null

    /**
     * This is read only in onAttachedToWindow, so set it through setTextColors before the view is
     * attached.
     */
    @ColorRes
    private var textColorRes: Int = 0
    /**
     * Zero or a negative value keeps the layout's own text size. Only a positive value overrides
     * it.
     */
    private var textSize: Float = 0f

    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private lateinit var binding: ImageTextBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding = DataBindingUtil.inflate<ImageTextBinding>(
            LayoutInflater.from(context),
            R.layout.z92,
            this,
            true
        )

        // 直接设置颜色
        binding.title.setTextColor(ContextCompat.getColorStateList(context, textColorRes))

        if (textSize > 0f) {
            binding.title.textSize = textSize
        }

        binding.title.text = text
        binding.icon.setImageDrawable(imageDrawable)
        // Copies this view's selected state onto the inflated root, so selector colors and
        // drawables match the tab's state.
        binding.root.isSelected = isSelected
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    fun setImageResource(drawable: Drawable) {
        this.imageDrawable = drawable
    }

    fun setText(value: CharSequence) {
        this.text = value
    }

    fun setTextColors(@ColorRes colorRes: Int) {
        this.textColorRes = colorRes
    }

    fun setTextSize(size: Float) {
        textSize = size
    }

    /**
     * Returns the cached view for the id, or else looks it up once and stores it. A null result is
     * not cached, so a missing id is searched again on every call.
     */
    fun getCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    /**
     * Entries are not dropped on detach or re-inflation. This call is the only way to empty the
     * map.
     */
    fun clearCache() {
        viewCache.clear()
    }


}
