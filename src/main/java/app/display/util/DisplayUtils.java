/*
 * Static helpers that read screen size, density and system bar heights from a Context's resources,
 * its window manager or a value read through reflection, and convert between px, dp and sp. The
 * methods hold no state and do not call each other, so callers may use them in any order. Each
 * conversion adds 0.5 before the int cast, which rounds to the nearest pixel for non-negative
 * inputs.
 */
package app.display.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import app.strings.codec.internal.impl.StringCipher;

import com.guard.strings.codec.StringDecoder;

public class DisplayUtils {
    /**
     * Throws on construction, so the class is never instantiated and only its static members are
     * used.
     */
    private DisplayUtils() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 46));
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int pxToDp(Context context, float px) {
        // Divides by density and rounds: 100 px at density 2.0 gives 50.5, truncated to 50. The
        // cast truncates toward zero, so a negative input such as -1.3 becomes 0.
        return (int) ((px / context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier(StringDecoder.decode(new byte[]{}, 132),
                StringCipher.decode(new byte[]{}, 18),
                StringCipher.decode(new byte[]{}, 19));
        // getIdentifier returns 0 when the resource does not exist, and in that case the flag
        // starts as false.
        boolean hasNavigationBar = identifier > 0 ? resources.getBoolean(identifier) : false;
        try {
            // A value read through reflection can override the resource flag
            Class<?> cls = Class.forName(StringCipher.decode(new byte[]{}, 212));
            // The method is static and takes one String, so the receiver passed to invoke is
            // ignored.
            String value = (String) cls.getMethod(StringCipher.decode(new byte[]{}, 17), String.class)
                    .invoke(cls, StringCipher.decode(new byte[]{}, 141));
            // Only the two compared values change the result. Any other value, including null,
            // keeps the resource flag, and so does any exception thrown during the reflective
            // lookup.
            if (StringCipher.decode(new byte[]{}, 193).equals(value)) {
                hasNavigationBar = false;
            } else if (StringCipher.decode(new byte[]{}, 43).equals(value)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }

    public static int getRealScreenHeight(Context context) {
        // Returns -1 when the service lookup yields null. getRealSize reports the display's full
        // size without subtracting system decorations.
        WindowManager windowManager = (WindowManager) context.getSystemService(StringCipher.decode(new byte[]{}, 37));
        if (windowManager == null) {
            return -1;
        }
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, 160));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Fills a fresh DisplayMetrics from the default display, so each call returns a new
        // object.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 42));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static int spToPx(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font scale: 14 sp at 3.0 gives 42.5, truncated to 42.
        int px = (int) ((spValue * fontScale) + 0.5f);
        // Writes the input, the scale and the result to standard output on every call.
        System.out.println(StringCipher.decode(new byte[]{}, 187) + spValue
                + StringDecoder.decode(new byte[]{}, 101)
                + fontScale + StringCipher.decode(new byte[]{}, 183) + px);
        return px;
    }

    public static int pxToSp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // The inverse of spToPx: 42 px at scaledDensity 3.0 gives 14.5, truncated to 14.
        int sp = (int) ((pxValue / fontScale) + 0.5f);
        System.out.println(StringCipher.decode(new byte[]{}, 126) + pxValue
                + StringCipher.decode(new byte[]{}, 55) + fontScale
                + StringCipher.decode(new byte[]{}, 62) + sp);
        return sp;
    }

    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static int dpToPx(Context context, float dp) {
        // For example, 16 dp at density 2.75 gives 44.5, truncated to 44.
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier(StringCipher.decode(new byte[]{}, 113),
                StringDecoder.decode(new byte[]{}, 125),
                StringCipher.decode(new byte[]{}, 211));
        // getDimensionPixelSize throws Resources.NotFoundException for identifier 0 or a missing
        // resource, and the catch turns that into 0.
        try {
            return resources.getDimensionPixelSize(identifier);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getNavigationBarHeight(Context context) {
        boolean hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        // The dimension is read only when the device has neither a hardware back key nor a
        // permanent menu key, and otherwise the method returns 0. There is no catch, so a failed
        // lookup throws to the caller.
        if (!KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK) && !hasPermanentMenuKey) {
            Resources resources = context.getResources();
            return resources.getDimensionPixelSize(resources.getIdentifier(StringDecoder.decode(new byte[]{}, 5),
                    StringCipher.decode(new byte[]{}, 116),
                    StringCipher.decode(new byte[]{}, 182)));
        }
        return 0;
    }

    public static int getBottomBarHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 144));
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        int bottomBarHeight = 0;
        try {
            // Reflectively invokes a Display method that takes a DisplayMetrics, filling
            // displayMetrics for the default display. The result subtracts getHeight from that
            // height, for example 2400 - 2280 gives 120. Any exception is printed and leaves the
            // result at 0.
            Class.forName(StringDecoder.decode(new byte[]{}, 111))
                    .getMethod(StringCipher.decode(new byte[]{}, 177), DisplayMetrics.class)
                    .invoke(defaultDisplay, displayMetrics);
            bottomBarHeight = displayMetrics.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bottomBarHeight;
    }
}
