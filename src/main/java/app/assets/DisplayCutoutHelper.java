/*
 * Works out the screen cutout insets as a CutoutInsets, choosing a source by API level. On Android
 * P and later it reads the safe insets from the decor view's root window insets. Below P it tries
 * three sources in a fixed order: a reflected flag with a reflected int array, then a
 * package-manager feature check, then a reflected method check. The last two take the top inset
 * from a dimension resource looked up by name. Reflection failures are caught and printed, then
 * become false or {0, 0}, and a null result means no source reported a cutout.
 */
package app.assets;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import app.codec.StringCodec;
import app.model.CutoutInsets;
import com.text.codec.core.StringDecoder;

import java.lang.reflect.Method;

public class DisplayCutoutHelper {

    /**
     * android p 及以上的，使用系统的方法获取
     */
    public static CutoutInsets getCutoutInsetsFromWindow(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getRootWindowInsets returns null while the decor view is not attached to a window,
            // for example before the activity's window is shown, so this path then yields null.
            WindowInsets insets = decorView.getRootWindowInsets();
            if (null != insets) {
                DisplayCutout cutout = insets.getDisplayCutout();
                if (null != cutout) {
                    // The arguments go in left, top, right, bottom order, matching the four
                    // safe-inset getters.
                    return new CutoutInsets(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(),
                            cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
                }
            }
        }
        return null;
    }

    /**
     * 检查系统特性
     *
     */
    public static boolean hasCutoutFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(StringDecoder.decode(new byte[]{}, 234));
    }


    /**
     * 反射方法判断成功后，使用尺寸资源获取顶部高度
     *
     */
    public static CutoutInsets getResourceCutoutInsets(Context context) {
        if (hasReflectedMethod(context)) {
            // The other three sides are always 0. If the dimension resource is missing, the top is
            // 0, but a non-null CutoutInsets is still returned, so the resource fallback counts as
            // found.
            return new CutoutInsets(0, getDimensionPixelSizeByName(context), 0, 0);
        }
        return null;
    }

    /**
     * 按名称获取尺寸资源的像素值
     *
     */
    public static int getDimensionPixelSizeByName(Context context) {
        // The arguments are name, type and package, in that order. getIdentifier returns 0 when
        // nothing matches, which is why only a positive id is resolved.
        int resourceId = context.getResources().getIdentifier(StringCodec.decode(new byte[]{}, 101),
                StringCodec.decode(new byte[]{}, 90),
                StringCodec.decode(new byte[]{}, 11));
        if (resourceId > 0) {
            // The value is converted to whole pixels for the current display density.
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 反射调用静态方法获取开关状态
     *
     */
    public static boolean isReflectFlagEnabled(Context context) {
        boolean enabled = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class loadedClass = cl.loadClass(StringDecoder.decode(new byte[]{}, 61));
            Method method = loadedClass.getMethod(StringCodec.decode(new byte[]{}, 87));
            // The Class object is passed as the receiver, which is ignored for a static method.
            // The cast unboxes the result, so a null or non-Boolean result throws and is caught,
            // leaving false.
            enabled = (boolean) method.invoke(loadedClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            // Returning from finally makes every failure in the try block end as false.
            return enabled;
        }
    }

    /**
     * 查找指定方法并反射调用
     *
     */
    public static boolean hasReflectedMethod(Context context) {
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class loadedClass = classLoader.loadClass(StringDecoder.decode(new byte[]{}, 146));
            // getDeclaredMethods lists the class's own methods, including private ones, but not
            // inherited ones.
            Method[] methods = loadedClass.getDeclaredMethods();
            if (methods == null) {
                return false;
            }
            for (int i = 0; i < methods.length; i++) {
                // Names are compared ignoring case, and the first matching method in array order
                // is the one invoked.
                if (methods[i] != null && methods[i].getName().equalsIgnoreCase(StringCodec.decode(new byte[]{}, 241))) {
                    // If the matching method takes other parameters or is not accessible, invoke
                    // throws, and the catch below turns that into false.
                    return (boolean) methods[i].invoke(loadedClass, 32);
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static CutoutInsets getCutoutInsets(Activity activity) {
        CutoutInsets cutoutInsets;
        // On P and later no fallback runs, so a null from the window path is returned as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cutoutInsets = getCutoutInsetsFromWindow(activity);
        } else {
            // 判断属性是否有效
            cutoutInsets = getPropCutoutInsets(activity);
            // Each later source is tried only while the earlier ones returned null, so the first
            // non-null result wins.
            if (cutoutInsets == null) {
                // 判断硬件特性
                cutoutInsets =  getFeatureCutoutInsets(activity);
            }
            if (cutoutInsets == null) {
                // 判断资源
                cutoutInsets = getResourceCutoutInsets(activity);
            }
        }
        return cutoutInsets;
    }

    /**
     * 反射获取尺寸数组，失败时返回 {0, 0}
     *
     */
    public static int[] getReflectedIntArray(Context context) {
        int[] screenMetrics = {0, 0};
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class loadedClass = classLoader.loadClass(StringDecoder.decode(new byte[]{}, 109));
            Method get = loadedClass.getMethod(StringCodec.decode(new byte[]{}, 130));
            // The invoked method can return null, and that null is what gets returned;
            // getPropCutoutInsets therefore checks for null and for length.
            screenMetrics = (int[]) get.invoke(loadedClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return screenMetrics;
        }
    }

    /**
     * 根据反射开关与尺寸数组获取顶部高度
     *
     */
    public static CutoutInsets getPropCutoutInsets(Context context) {
        if (isReflectFlagEnabled(context)) {
            int[] sizes = getReflectedIntArray(context);
            if (sizes != null && sizes.length >= 2) {
                // Element 1 becomes the top inset; for example, {1080, 80} gives top 80. When the
                // array reflection fails but the flag is true, the default {0, 0} still passes the
                // length check and gives non-null insets with top 0.
                return new CutoutInsets(0, sizes[1], 0, 0);
            }
        }
        return null;
    }

    /**
     * 根据系统特性获取顶部高度
     *
     */
    public static CutoutInsets getFeatureCutoutInsets(Context context) {
        if (hasCutoutFeature(context)) {
            return new CutoutInsets(0, getDimensionPixelSizeByName(context), 0, 0);
        }
        return null;
    }

    /**
     * 反射读取整型属性，值为 1 时返回 true
     *
     */
    public static boolean isPropCutoutEnabled(Context context) {
        boolean enabled = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class loadedClass = cl.loadClass(StringCodec.decode(new byte[]{}, 154));
            Method method = loadedClass.getMethod(StringDecoder.decode(new byte[]{}, 142), String.class, int.class);
            // The call passes a decoded key with a default of 0, and only an exact result of 1
            // counts as enabled; for example, 2 gives false.
            enabled = (int) method.invoke(loadedClass, StringDecoder.decode(new byte[]{}, 37), 0) == 1;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            return enabled;
        }
    }
}
