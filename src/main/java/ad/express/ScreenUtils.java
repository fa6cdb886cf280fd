/*
 * Screen measurement helpers for the splash ad: status bar height from a system resource,
 * pixel-to-dp conversions with density guarded against zero, and a reflective feature check.
 * savedWidth and savedHeight are static fields shared by measure, saveHeight and setSize, so the
 * last caller wins.
 */
package ad.express;

import android.content.Context;
import android.content.res.Resources;

import com.ads.headline.HeadlineAdAdapter;
import com.alvotec.TextDecoder;
import com.strings.codec.core.StringDecoder;
import app.assets.Logger2;

public class ScreenUtils {
    public static float getStatusBarHeight(Context context) {
        Resources resources = context.getApplicationContext().getResources();

        // Looks up the resource id by name, type and package. getIdentifier returns 0 when no such
        // resource exists.
        int resourceId = resources.getIdentifier(
                StringDecoder.decode(new byte[]{}, 140),
                TextDecoder.decode(new byte[]{}, 69),
                StringDecoder.decode(new byte[]{}, 98)
        );

        // Only a positive id is read. A missing resource gives 0 rather than an exception from
        // getDimensionPixelSize.
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        } else {
            return 0f;
        }
    }

    public static int pxToDp(Context context, float pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // A density of zero or below is treated as 1 so that the division cannot blow up.
        if (density <= 0) {
            density = 1;
        }
        // Adding 0.5 before the cast rounds to the nearest whole dp for non-negative input. For
        // example, 301 px at density 2.0 gives 150.5 + 0.5 = 151.
        return (int) (pxValue / density + 0.5f);
    }

    public static float getScreenWidthDp(Context paramContext) {
        float density = paramContext.getResources().getDisplayMetrics().density;
        float deviceWidth = paramContext.getResources().getDisplayMetrics().widthPixels;
        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 252) + density + TextDecoder.decode(new byte[]{}, 99) + deviceWidth);
        if (density <= 0) {
            density = 1;
        }
        // The 0.5 is added but the result is not truncated. For example, 1080 px at density 2.75
        // gives about 393.23.
        return deviceWidth / density + 0.5F;
    }

    // Calls a static method of a class looked up by name; false when it is missing or fails
    public static boolean isFeatureEnabled(Context context) {
        Class<?> targetClass;
        try {
            targetClass = context.getClassLoader().loadClass(
                    TextDecoder.decode(new byte[]{}, 77)
            );
        } catch (Throwable ignored) {
            return false;
        }

        String methodName = TextDecoder.decode(new byte[]{}, 54);
        try {
            // The method is called statically with 32 as its only int argument. A null or
            // non-Boolean result throws inside the try, so it also ends as false.
            return (Boolean) targetClass.getMethod(
                    methodName, int.class
            ).invoke(targetClass, 32);
        } catch (Throwable ignored) {
        }

        return false;
    }

    /** Last measured or saved ad sizes, in px. */
    public static int savedWidth;
    public static int savedHeight;

    /** Measures the screen of the context for the splash ad. */
    public static void measure(Context context) {
        savedWidth = context.getResources().getDisplayMetrics().widthPixels;
        savedHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The context is not read; only the shared savedHeight changes.
     */
    public static void saveHeight(Context context, int height) {
        savedHeight = height;
    }

    /** Keeps a size that the splash loader measured on the activity. */
    public static void setSize(android.app.Activity activity, int size) {
        // A size larger than the saved width is taken as the height, and any other size as the
        // width. With savedWidth 1080, 2340 becomes savedHeight and 720 becomes savedWidth.
        if (size > savedWidth) {
            savedHeight = size;
        } else {
            savedWidth = size;
        }
    }
}
