/*
 * Static helpers that convert between dp and pixels, read screen sizes, pack float colour channels
 * into an ARGB int and map the device language to a code. Every method except toArgb and
 * getLanguageCode falls back to the SDK host's context when given a null Context. Density comes
 * from getDensity, which tries a reflective lookup only when reflectDensity is true and otherwise
 * reads the resources' DisplayMetrics.
 */
package com.bytedance.sdk.component.adexpress.utils;

import app.codec.text.table.strings.StringDecoder;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.bytedance.sdk.component.adexpress.core.runtime.AdExpressSdk;
import com.bytedance.sdk.component.utils.ContextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

public class DisplayUtil {

    /**
     * A static boolean, so it starts false, and getDensity then goes straight to DisplayMetrics.
     */
    private static boolean reflectDensity;

    /**
     * The reflective path calls a no-argument method on a loaded class and divides its int result
     * by 160, so 480 gives 3.0. Any exception falls through to DisplayMetrics.density.
     */
    private static float getDensity(Context context) {
        try {
            if (reflectDensity) {
                Class<?> forName = context.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, 128));
                Method density = forName.getDeclaredMethod(com.strings.codec.extra.StringDecoder.decode(new byte[]{}, 87));
                density.setAccessible(true);
                Object invoke = density.invoke(forName);
                return (int) invoke / 160.0f;
            }
        } catch (Exception ex) {
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.density;
    }

    /**
     * The result is not rounded. For example, 16 dp at density 2.75 returns 44.0.
     */
    public static float dpToPx(Context context, float dpValue) {
        if (context == null) {
            context = AdExpressSdk.getInstance().getHost().getContext();
        }
        return dpValue * getDensity(context);
    }

    /**
     * The input is divided by density, so it is treated as pixels. It rounds half up: 44 at
     * density 2.75 gives (int)(16 + 0.5) = 16. Because the cast truncates toward zero, this
     * rounding holds only for non-negative input.
     */
    public static int pxToDp(Context context, float dpValue) {
        if (context == null) {
            context = AdExpressSdk.getInstance().getHost().getContext();
        }
        float density = getDensity(context);
        // A non-positive density is replaced by 1, which prevents a division by zero and a sign
        // flip.
        if (density <= 0.0f) density = 1.0f;

        return (int) (dpValue / density + 0.5f);
    }

    /**
     * Adds 0.5 but stays a float, so the caller's int cast performs the rounding. For example, 10
     * dp at 2.75 gives 27.5 + 0.5 = 28.0.
     */
    public static float dpToPxRounded(Context context, float dpValue) {
        if (context == null) {
            context = AdExpressSdk.getInstance().getHost().getContext();
        }
        return dpValue * getDensity(context) + 0.5f;
    }

    public static int getRealScreenHeight(Context context) {
        if (context == null) {
            context = AdExpressSdk.getInstance().getHost().getContext();
        }
        // Looks up a system service by a decoded name and casts it to WindowManager.
        WindowManager manager = (WindowManager) context.getSystemService(com.strings.codec.extra.StringDecoder.decode(new byte[]{}, 21));
        Display display = manager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics measures the full display, so this can exceed getScreenHeight, which
        // reads the resources' metrics.
        display.getRealMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }


    public static int getScreenHeight(Context context) {
        if (context == null) {
            context = AdExpressSdk.getInstance().getHost().getContext();
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        if (context == null) {
            context = AdExpressSdk.getInstance().getHost().getContext();
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    /**
     * Each channel is expected in 0..1, scaled to 0..255 and rounded. For example, alpha 1 and red
     * 0.5 give a = 255 and r = 128, so the result is 0xFF800000, which is negative as an int. No
     * masking is applied, so out-of-range input spills into the neighbouring channels.
     */
    public static int toArgb(float alpha, float red, float green, float blue) {
        int a = (int) (alpha * 255.0f + 0.5f);
        int r = (int) (red * 255.0f + 0.5f);
        int g = (int) (green * 255.0f + 0.5f);
        int b = (int) (blue * 255.0f + 0.5f);
        return (a << 24 | r << 16 | g << 8 | b);
    }

    public static String getLanguageCode(Context context) {
        String language = "";
        try {
            // Only the first locale in the configuration is used.
            Locale locale = ContextUtils.getResources(context).getConfiguration().getLocales().get(0);
            language = locale.getLanguage();
            // For one specific country value the language is replaced before mapping. If anything
            // throws, language stays "", which has hash 0, so mapLanguage returns it unchanged.
            if (locale.getCountry().equals(com.strings.codec.extra.StringDecoder.decode(new byte[]{}, 228))) {
                language = com.strings.codec.extra.StringDecoder.decode(new byte[]{}, 143);
            }
        } catch (Throwable t) {
        }
        return mapLanguage(language);
    }

    private static String mapLanguage(String language) {
        // Matches on the hash first, then confirms with equals.
        int hashCode = language.hashCode();
        int index;
        if (hashCode == 3121 && language.equals(StringDecoder.decode(new byte[]{}, 150))) {
            index = 3;
        } else if (hashCode == 3383 && language.equals(com.strings.codec.extra.StringDecoder.decode(new byte[]{}, 117))) {
            index = 0;
        } else if (hashCode == 3428 && language.equals(com.strings.codec.extra.StringDecoder.decode(new byte[]{}, 81))) {
            index = 1;
        } else if (hashCode == 3494 && language.equals(com.strings.codec.extra.StringDecoder.decode(new byte[]{}, 112))) {
            index = 4;
        } else if (hashCode == 3886 && language.equals(StringDecoder.decode(new byte[]{}, 189))) {
            index = 2;
        } else {
            index = -1;
        }
        // There is no default case, so index -1 returns the language as it came in.
        switch (index) {
            case 0:
                language = com.strings.codec.extra.StringDecoder.decode(new byte[]{}, 6);
                break;
            case 1:
                language = StringDecoder.decode(new byte[]{}, 89);
                break;
            case 2:
                language = StringDecoder.decode(new byte[]{}, 196);
                break;
            case 3:
                language = StringDecoder.decode(new byte[]{}, 106);
                break;
            case 4:
                language = com.strings.codec.extra.StringDecoder.decode(new byte[]{}, 58);
                break;
        }
        return language;
    }
}
