/*
 * Base renderer for native ad layouts: subclasses build the root in getRoot and override the
 * getters for whichever child views they have, each of which defaults to null. createView fills
 * each present child from the GalleryItem, stores its view id in the item's extras under a
 * per-slot key, and collects it in registerViews. registerView later hands that list to the item's
 * viewBuilder, so it must follow createView. showConsumer reports readiness once the container has
 * been laid out.
 */
package app.sdk.core.ads.controller.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import app.overlay.GalleryItem
import app.image.loader2.DelegatingImageLoader
import app.state.once.ValueConsumer
import app.util.strings.codec.core.impl.TextDecoder
import com.stringguard.runtime.codec.StringDecoder
import java.lang.ref.SoftReference

/**
 * 信息流广告渲染的基类，子类提供根布局和各个控件
 */
abstract class NativeAdRender : AdContainer {

    @LayoutRes
    open fun getLayoutId(): Int {
        return 0
    }

    open fun getMediaContainer(): ViewGroup? {
        return null
    }

    open fun getTitleView(): TextView? {
        return null
    }

    open fun getDescView(): TextView? {
        return null
    }

    open fun getActionButtonView(): TextView? {
        return null
    }

    open fun getIconView(): ImageView? {
        return null
    }

    open fun getLogoView(): ImageView? {
        return null
    }

    open fun getCloseView(): View? {
        return null
    }

    open fun getMarkView(): View? {
        return null
    }

    /**
     * 当这个 view 被重建的时候，这个 viewRef 将会被复写
     */
    private var viewRef: SoftReference<View>? = null

    /**
     * Views filled by the last createView, in slot order from media to mark; the close view is
     * never added.
     */
    private val registerViews: MutableList<View> = ArrayList()

    /**
     * 返回这个根 view
     */
    abstract fun getRoot(context: Context, group: ViewGroup, item: GalleryItem): View?

    override fun createView(context: Context, group: ViewGroup, item: GalleryItem): View? {
        // Cleared first so a rebuild does not register stale or duplicate views.
        registerViews.clear()

        // getRoot runs before any getter, so a subclass can create its child views here and return
        // them from the getters.
        val root = getRoot(context, group, item)

        // 1、布局
        val layoutId = this.getLayoutId()
        item.putExtra(StringDecoder.decode(byteArrayOf(), 137), layoutId)

        // 2、广告内容
        val mediaContainer = getMediaContainer()
        if (mediaContainer != null) {
            // 把这个控件添加到注册列表
            registerViews.add(mediaContainer)
            item.putExtra(TextDecoder.decode(byteArrayOf(), 178), mediaContainer.id)

            // 容器内所有的 view 都移除掉
            mediaContainer.removeAllViews()
            // 清空这个 view 原来的父容器，再添加到媒体容器
            val parent = item.getView().parent
            // A view can have only one parent, so addView would throw if the item's view were
            // still attached elsewhere; the old parent loses all its children, not just this one.
            if (parent is ViewGroup) {
                parent.removeAllViews()
            }
            mediaContainer.addView(item.getView())
        }

        // 标题
        val titleView = getTitleView()
        if (titleView != null) {
            registerViews.add(titleView)
            item.putExtra(TextDecoder.decode(byteArrayOf(), 4), titleView.id)
            titleView.text = item.title
        }

        // 描述
        val descView = getDescView()
        if (descView != null) {
            registerViews.add(descView)
            item.putExtra(TextDecoder.decode(byteArrayOf(), 91), descView.id)
            descView.text = item.subtitle
        }

        // 文字CTA
        val actionButtonView = getActionButtonView()
        if (actionButtonView != null) {
            registerViews.add(actionButtonView)
            item.putExtra(StringDecoder.decode(byteArrayOf(), 228), actionButtonView.id)
            actionButtonView.text = item.imageUrl
        }

        // icon
        val iconView = getIconView()
        if (iconView != null) {

            registerViews.add(iconView)
            item.putExtra(StringDecoder.decode(byteArrayOf(), 42), iconView.id)

            DelegatingImageLoader.instance.loadIntoViewSimple(iconView, item.caption ?: "")
        }

        // logo
        val logoView = getLogoView()
        if (logoView != null) {

            registerViews.add(logoView)
            item.putExtra(StringDecoder.decode(byteArrayOf(), 76), logoView.id)

            val bitmap = item.icon
            // A recycled bitmap cannot be drawn and is skipped; the logo then keeps the visibility
            // its layout gave it, as it also does when icon is null.
            if (bitmap != null && !bitmap.isRecycled) {
                logoView.visibility = View.VISIBLE
                logoView.setImageBitmap(bitmap)
            }
        }

        // Ad 标记区域
        val markView = getMarkView()
        if (markView != null) {

            registerViews.add(markView)
            item.putExtra(StringDecoder.decode(byteArrayOf(), 14), markView.id)

            // The mark shows only when the tag equals this one string; any other tag, including
            // null, hides it.
            if (item.tag == TextDecoder.decode(byteArrayOf(), 219)) {
                markView.visibility = View.VISIBLE
            } else {
                markView.visibility = View.GONE
            }
        }

        val closeView = getCloseView()
        if (closeView != null) {
            // The close view is wired to the item's own click listener instead of being
            // registered, so a null clickListener makes the tap do nothing.
            closeView.setOnClickListener(CloseClickListener(item))
        }

        return root
    }

    override fun getView(): View? {
        // Null until setView runs, or once the soft reference is cleared under memory pressure;
        // createView never sets it.
        return viewRef?.get()
    }

    override fun registerView(context: Context, splash: ViewGroup, item: GalleryItem) {
        val builder = item.viewBuilder
        builder?.accept(splash, registerViews)
    }

    override fun setView(view: View) {
        viewRef = SoftReference(view)
    }

    override fun showConsumer(group: ViewGroup, callback: ValueConsumer<Boolean>) {
        // Laid out with no pending layout pass means sizes are final, so the callback fires at
        // once; otherwise it waits for the next layout.
        if (ViewCompat.isLaidOut(group) && !group.isLayoutRequested) {
            callback.accept(true)
        } else {
            group.addOnLayoutChangeListener(LayoutChangeListener(callback))
        }
    }

    /**
     * view 布局完成之后再回调
     */
    class LayoutChangeListener(private val callback: ValueConsumer<Boolean>) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View, l: Int, t: Int, r: Int, b: Int, oldL: Int, oldT: Int, oldR: Int, oldB: Int) {
            // Removed before calling back, so each listener reports only once although layout
            // changes keep arriving.
            view.removeOnLayoutChangeListener(this)
            callback.accept(true)
        }
    }

    class CloseClickListener(private val item: GalleryItem) : View.OnClickListener {
        override fun onClick(view: View?) {
            val clickListener = item.clickListener
            clickListener?.onClick(view)
        }
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 196)
    }
}
