/*
 * Gives the action button of a ConstraintLayout-rooted layout a rounded gradient background that
 * is built in code. The constructor maps six views into an array, passes slots 1 to 5 to the
 * ContentPanelBinding parent and keeps slot 0 as the root. invalidateAll then sets the single
 * dirty bit and requests a rebind. executeBindings later takes the flags and, when bit 0x1 is set,
 * fills ShapeDrawableBuilder attrs and turns them into a GradientDrawable. The dirty flags are the
 * only state shared across threads, so each read and write of them is inside synchronized(this).
 */
package app.binding.layout

import android.app.Application
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.network.log.AppLog
import app.drawable.gradient.core.ContextHolder
import app.drawable.gradient.ShapeType
import app.shape.builder.dsl.gradient.ShapeDrawableBuilder
import com.mykj.mjqlzs.R
import com.strings.codec.util.StringDecoder
import com.base.ui.WindowInsetView

/**
 * Each cast assumes its array slot holds that view type, so a layout change to those views fails
 * here with ClassCastException.
 */
open class GradientBackgroundBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ContentPanelBinding(
    bindingComponent,
    root,
    0,
    bindings[2] as WindowInsetView,
    bindings[4] as AppCompatTextView,
    bindings[5] as AppCompatTextView,
    bindings[3] as AppCompatImageView,
    bindings[1] as AppCompatButton,
) {
    private val rootView: ConstraintLayout
    /**
     * -1 has every bit set, so a new binding counts as pending until the first executeBindings
     * runs.
     */
    private var dirtyFlags: Long = -0x1

    /**
     * 构造函数
     * 
     * @param bindingComponent 数据绑定组件
     * @param root 布局根视图
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            6,
            sIncludes,
            sViewsWithIds
        )
    )

    init {
        this.rootView = bindings[0] as ConstraintLayout
        // Clears the tags that marked these views for mapping, once mapBindings has read them.
        this.rootView.setTag(null)
        actionButton.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * 执行数据绑定：为按钮设置圆角渐变背景
     */
    public override fun executeBindings() {
        val localDirtyFlags: Long
        // Copying and zeroing the flags in one locked step means an invalidate that arrives while
        // the drawable is being built sets a new bit and causes another pass, so it is not lost.
        synchronized(this) {
            localDirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        if ((localDirtyFlags and 0x1L) != 0L) {
            val shapeBuilder = ShapeDrawableBuilder(ShapeType.RECTANGLE)
            val attrs = shapeBuilder.attrs
            // A cached application skips reflection, and the value is stored at the end of this
            // branch so later passes find it.
            var application = ContextHolder.application
            if (application == null) {
                // 未设置全局 Application 时通过反射获取
                AppLog.debug("DrawableBuilder", "reflectContext called")
                // Tries ActivityThread first, then AppGlobals, and throws IllegalStateException
                // only when both reflective calls fail.
                application = try {
                    Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null) as Application
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                            .invoke(null) as Application
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                        throw IllegalStateException("reflect Context error,\u9ad8\u7248\u672c\u5e9f\u5f03\u53cd\u5c04\u540e\u5efa\u8bae\u81ea\u5df1\u8d4b\u503c")
                    }
                }
                ContextHolder.application = application
            }
            val resources: Resources = application.resources
            // Converts 24 dp to pixels; for example, density 3.0 gives 72 px and density 1.0 gives
            // 24 px.
            attrs.cornerRadius = 24.0f * resources.displayMetrics.density
            val startColor = StringDecoder.decode(byteArrayOf(), 225)
            val endColor = StringDecoder.decode(byteArrayOf(), 114)
            val centerColor = StringDecoder.decode(byteArrayOf(), 0)
            // 角度 0 即从左到右
            if (centerColor != "null" && centerColor.isNotEmpty()) {
                shapeBuilder.attrs.setGradient(0, startColor, endColor, centerColor)
            } else {
                shapeBuilder.attrs.setGradient(0, startColor, endColor, null)
            }
            val gradientAttrs = shapeBuilder.attrs
            val drawable: GradientDrawable
            val colors = gradientAttrs.gradientColors
            if (colors != null) {
                // The angle is reduced modulo 360, so 405 maps to 45 and BL_TR, and 0 gives
                // LEFT_RIGHT; a negative result such as -90, or an angle that is not a multiple of
                // 45, falls to LEFT_RIGHT.
                val orientation = when (gradientAttrs.angle % 360) {
                    0 -> GradientDrawable.Orientation.LEFT_RIGHT
                    45 -> GradientDrawable.Orientation.BL_TR
                    90 -> GradientDrawable.Orientation.BOTTOM_TOP
                    135 -> GradientDrawable.Orientation.BR_TL
                    180 -> GradientDrawable.Orientation.RIGHT_LEFT
                    225 -> GradientDrawable.Orientation.TR_BL
                    270 -> GradientDrawable.Orientation.TOP_BOTTOM
                    315 -> GradientDrawable.Orientation.TL_BR
                    else -> GradientDrawable.Orientation.LEFT_RIGHT
                }
                drawable = GradientDrawable(orientation, colors)
            } else {
                drawable = GradientDrawable()
                // With no gradient colors, the fill is 0, which is fully transparent ARGB.
                drawable.setColor(0)
            }
            val cornerRadius = gradientAttrs.cornerRadius
            // A zero radius leaves the drawable's default square corners.
            if (cornerRadius != 0.0f) {
                drawable.setCornerRadius(cornerRadius)
            }
            drawable.setShape(gradientAttrs.shape)
            actionButton.background = drawable
        }
    }

    /**
     * 检查是否有待处理的数据绑定
     * 
     * @return 是否有待处理的数据绑定
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * 标记所有绑定为需要更新
     */
    public override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag executeBindings checks; requestRebind schedules that call.
            dirtyFlags = 0x1
        }
        requestRebind()
    }

    /**
     * 字段变化回调
     * 
     * @param localFieldId 本地字段ID
     * @param o 变化的对象
     * @param fieldId 字段ID
     * @return 处理结果
     */
    public override fun onFieldChange(localFieldId: Int, o: Any?, fieldId: Int): Boolean {
        // No observable fields are bound, so no change ever marks the binding dirty.
        return false
    }

    /**
     * 变量设置
     * 
     * @param variableId 变量ID
     * @param variable 变量值
     * @return 设置结果
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Reports any variable as accepted but stores nothing, since the bindings use no
        // variables.
        return true
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps view ids to array slots 2 to 5; mapBindings fills slots 0 and 1 without entries
         * here.
         */
        private val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.inset_view, 2)
            sViewsWithIds.put(R.id.dialog_content, 3)
            sViewsWithIds.put(R.id.safe_area_inset, 4)
            sViewsWithIds.put(R.id.status_bar_inset, 5)
        }
    }
}
