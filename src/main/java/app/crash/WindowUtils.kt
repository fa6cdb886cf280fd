/*
 * Configures an activity window and its root view: system UI visibility flags for edge-to-edge or
 * fully hidden bars, bar colours, display cutout mode, keyguard state and status bar height.
 * Methods that return WindowUtils can be chained, as in setImmersive(window).setBarColors(window,
 * color). applyStatusBarPadding relies on getStatusBarHeight, which looks up a system resource
 * named by the constants at the bottom.
 */
package app.crash

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
import app.codec.StringDecoder
import com.text.codec.strings.TextDecoder
import kotlin.math.roundToInt

/**
 * 窗口工具
 */
object WindowUtils {
    /**
     * 布局延伸到状态栏下方，并避开刘海/挖孔屏
     */
    fun setImmersive(window: Window): WindowUtils {
        // The assignment replaces all previous visibility flags, so calling this after
        // setLightImmersive clears its hide flags.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        enableCutoutMode(window)
        return this
    }

    fun getStatusBarHeight(context: Context): Int {
        var result = 0
        try {
            // The identifier is looked up in the system resources; 0 means not found and leaves
            // the result at 0.
            val resourceId = Resources.getSystem().getIdentifier(
                RES_NAME,
                RES_TYPE,
                RES_PACKAGE
            )
            if (resourceId > 0) {
                val resHeight = context.resources.getDimensionPixelSize(resourceId)
                val sysHeightPx = Resources.getSystem().getDimensionPixelSize(resourceId)
                // When the app's resources report a larger pixel size than the system's, the app
                // value is rescaled by sysDensity / appDensity. For example, resHeight 96 with app
                // density 4.0 and system density 3.0 gives 96 * 3 / 4 = 72.
                result = if (sysHeightPx < resHeight) {
                    val appDensity = context.resources.displayMetrics.density
                    val sysDensity = Resources.getSystem().displayMetrics.density
                    (resHeight * sysDensity / appDensity).roundToInt()
                } else {
                    sysHeightPx
                }
            }
        } catch (ignore: Resources.NotFoundException) {
        }
        return result
    }

    /**
     * 判断屏幕是否锁屏
     */
    fun isKeyguardLocked(context: Context): Boolean {
        // Any service that is not a KeyguardManager, including null, is treated as unlocked.
        val service = context.getSystemService(SERVICE_NAME)
        val keyguardManager = if (service is KeyguardManager) service else null
        return keyguardManager?.isKeyguardLocked ?: false
    }

    /**
     * 给根布局加状态栏内边距
     */
    fun applyStatusBarPadding(context: Context, rootView: View): WindowUtils {
        val statusBarHeight = getStatusBarHeight(context)
        val params = rootView.layoutParams
        val baseHeight = params.height
        // WRAP_CONTENT and MATCH_PARENT are negative constants, not real heights, so the offset is
        // applied after layout through post, once view.height is known.
        if (baseHeight == ViewGroup.LayoutParams.WRAP_CONTENT || baseHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
            rootView.post { applyTopOffset(params, rootView, statusBarHeight) }
        } else {
            // The height grows by the same amount added to the top padding, so the content area
            // keeps its size. For example, a fixed height of 200 px with a 72 px bar becomes 272.
            params.height = baseHeight + statusBarHeight
            rootView.setPadding(
                rootView.paddingLeft,
                rootView.paddingTop + statusBarHeight,
                rootView.paddingRight,
                rootView.paddingBottom
            )
            rootView.layoutParams = params
        }
        return this
    }

    /**
     * 设置状态栏 + 导航栏颜色
     */
    fun setBarColors(window: Window, color: Int): WindowUtils {
        setStatusBarColor(window, color)
        setNavigationBarColor(window, color)
        return this
    }

    /**
     * 设置状态栏颜色
     */
    fun setStatusBarColor(window: Window, color: Int): WindowUtils {
        window.statusBarColor = color
        return this
    }

    /**
     * 设置导航栏颜色
     */
    fun setNavigationBarColor(window: Window, color: Int): WindowUtils {
        window.navigationBarColor = color
        return this
    }

    /**
     * 避开刘海/挖孔屏
     */
    private fun enableCutoutMode(window: Window) {
        // layoutInDisplayCutoutMode exists only from API 28 (P), so older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The changed params take effect only when they are assigned back to the window.
            window.attributes = lp
        }
    }

    /**
     * 真正应用顶部偏移
     */
    private fun applyTopOffset(params: ViewGroup.LayoutParams, view: View, offset: Int) {
        // Uses the measured height in place of the layout constant. Every call adds the offset
        // again, to both the height and the top padding.
        params.height = view.height + offset
        view.setPadding(
            view.paddingLeft,
            view.paddingTop + offset,
            view.paddingRight,
            view.paddingBottom
        )
        view.layoutParams = params
    }

    /**
     * 透明沉浸式
     */
    fun setTransparentImmersive(window: Window): WindowUtils {
        makeStatusBarTransparent(window)
        enableCutoutMode(window)
        return this
    }

    /**
     * 全屏沉浸式（隐藏状态栏和导航栏，粘性沉浸）
     */
    fun setLightImmersive(window: Window): WindowUtils {
        // Hides both bars; with IMMERSIVE_STICKY, a swipe shows them only for a short time before
        // they hide again.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        enableCutoutMode(window)
        return this
    }

    /**
     * 透明状态栏
     */
    private fun makeStatusBarTransparent(window: Window) {
        // Only layout flags are set, so the status bar stays visible and the content draws behind
        // it, now transparent.
        window.statusBarColor = Color.TRANSPARENT
        val flags = (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        window.decorView.systemUiVisibility = flags
    }


    private val RES_NAME = TextDecoder.decode(byteArrayOf(), 12)
    private val RES_TYPE = StringDecoder.decode(byteArrayOf(), 13)
    private val RES_PACKAGE = TextDecoder.decode(byteArrayOf(), 91)
    private val SERVICE_NAME = TextDecoder.decode(byteArrayOf(), 130)
}
