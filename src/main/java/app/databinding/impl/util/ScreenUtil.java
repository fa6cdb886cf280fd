/*
 * Static helpers for screen measurements and unit conversion. They convert between px, dp and sp
 * with round-half-up, read screen size and density from the default display, and estimate
 * navigation bar height and notch state. Each call reads the given Context's resources or window
 * service again, so nothing is cached. Lookups that use reflection fall back to 0, or to the
 * resource value, when they fail.
 */
package app.databinding.impl.util;

import app.codec.text.core.impl.TextDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.alvotec.strings.core.StringDecoder;

import java.lang.reflect.Method;

/**
 * 屏幕相关辅助类.
 *
 */
public class ScreenUtil {

    private ScreenUtil() {
        // Throws, so even a reflective instantiation cannot create an instance.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 158));
    }

    public static int getNavBarHeight(Context context) {
        int result = 0;
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        // 既无返回键也无菜单键时才计算导航栏高度
        if (!KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK) && !hasMenuKey) {
            // Only reached on devices with neither a hardware back key nor a menu key; otherwise
            // the height stays 0.
            Resources res = context.getResources();
            int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, 205), TextDecoder.decode(new byte[]{}, 104), TextDecoder.decode(new byte[]{}, 24));
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 当前PX值转换为设备无关像素,并四舍五入
     */
    public static int pxToDp(Context context, final float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds half up for positive values: 45 px at density 2.0
        // gives 22.5 + 0.5 = 23 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获取屏幕的宽度
     */
    public static int getScreenWidth(Context ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(TextDecoder.decode(new byte[]{}, 193));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getSoftNavigationHeight(Context context) {
        int h_r = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(TextDecoder.decode(new byte[]{}, 138));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        try {
            // Reflectively invokes a method on the display that fills the metrics, then subtracts
            // getHeight(). The gap is returned as the soft navigation height, for example 2400 -
            // 2274 = 126.
            Class<?> c = Class.forName(TextDecoder.decode(new byte[]{}, 167));
            Method method = c.getMethod(StringDecoder.decode(new byte[]{}, 42), DisplayMetrics.class);
            method.invoke(display, displaymetrics);
            int h = displaymetrics.heightPixels;
            int h_s = windowManager.getDefaultDisplay().getHeight();
            h_r = h - h_s;
        } catch (Exception e) {
            e.printStackTrace();
            return h_r;
        }
        return h_r;
    }

    public static boolean isNotchScreen(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(TextDecoder.decode(new byte[]{}, 159), StringDecoder.decode(new byte[]{}, 196), StringDecoder.decode(new byte[]{}, 99));
        // A missing resource id (0) gives false before the override below.
        boolean ret = resourceId > 0 && resources.getBoolean(resourceId);
        // 资源配置的结果可被反射读取到的值覆盖
        try {
            Class<?> clazz = Class.forName(TextDecoder.decode(new byte[]{}, 205));
            Method method = clazz.getMethod(TextDecoder.decode(new byte[]{}, 94), String.class);
            String value = (String) method.invoke(clazz, TextDecoder.decode(new byte[]{}, 160));
            // The reflected string can force the result either way. Any other value, or any
            // exception in the lookup, keeps the resource result.
            if (TextDecoder.decode(new byte[]{}, 250).equals(value)) {
                ret = false;
            } else if (TextDecoder.decode(new byte[]{}, 190).equals(value)) {
                ret = true;
            }
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * 当前SP值转换为像素,并四舍五入
     */
    public static int spToPx(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Example: 14 sp at scaledDensity 3.0 gives 42 + 0.5 = 42.5, truncated to 42 px. The
        // inputs and result are also printed to standard output.
        int px = (int) (spValue * fontScale + 0.5f);
        System.out.println(TextDecoder.decode(new byte[]{}, 178) +
                spValue + StringDecoder.decode(new byte[]{}, 71) + fontScale + TextDecoder.decode(new byte[]{}, 192) + px);
        return px;
    }

    /**
     * 获取当前屏幕的密度
     */
    public static int getDensityDpi(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // densityDpi is the density bucket in dots per inch, such as 160 for mdpi or 480 for
        // xxhdpi.
        return dm.densityDpi;
    }


    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Example: 16 dp at density 2.75 gives 44 + 0.5 = 44.5, truncated to 44 px.
        return (int) (dp * scale + 0.5f);
    }


    public static int getScreenHeight(Context context) {
        // ToastUtils uses a tenth of this height as its vertical offset.
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 185));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static DisplayMetrics getDisplayMetrics(Activity context) {
        WindowManager wm = (WindowManager) context.getSystemService(TextDecoder.decode(new byte[]{}, 41));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics;
    }

    /**
     * 当前px值转换为SP值,并四舍五入
     */
    public static int pxToSp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Dividing by scaledDensity means the user's font scale changes the result: 42 px at 3.0
        // gives 14 + 0.5, truncated to 14 sp. The values are also logged.
        int sp = (int) (pxValue / fontScale + 0.5f);
        System.out.println(StringDecoder.decode(new byte[]{}, 163) +
                pxValue + TextDecoder.decode(new byte[]{}, 110) + fontScale + StringDecoder.decode(new byte[]{}, 47) + sp);
        return sp;
    }

}
