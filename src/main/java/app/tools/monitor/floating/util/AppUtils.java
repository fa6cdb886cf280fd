/*
 * Static helpers for the floating monitor: fallback text for empty strings, toasts, clipboard
 * copies, setting a child's background, fullscreen setup for an activity, date formatting,
 * orientation and hit tests, and a reflective static call. Most helpers that take a context or
 * view return early on null instead of throwing. formatDate delegates to formatTime with a fixed
 * decoded pattern.
 */
package app.tools.monitor.floating.util;

import app.shield.text.codec.core.TextDecoder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.lib.strings.codec.StringDecoder;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {

    /**
     * TextUtils.isEmpty covers both null and "", so either one is replaced by a decoded default;
     * any other text comes back unchanged.
     */
    public static String orDefault(String text) {
        if (TextUtils.isEmpty(text)) {
            return StringDecoder.decode(new byte[]{}, 211);
        }
        return text;
    }

    public static void showToast(Context context, String info) {
        if (context == null) {
            return;
        }
        // A null or empty message is swapped for a decoded default before the short toast is
        // shown.
        String text = TextUtils.isEmpty(info) ? TextDecoder.decode(new byte[]{}, 205) : info;
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void setBackgroundById(View rootView, int viewId, int bgResId) {
        if (rootView == null) {
            return;
        }
        View child = rootView.findViewById(viewId);
        if (child == null) {
            return;
        }
        child.setBackgroundResource(bgResId);
    }

    public static void hideStatusBar(final Activity activity) {
        if (activity == null) {
            return;
        }

        // FLAG_FULLSCREEN is passed as both value and mask, so only that bit of the window flags
        // changes.
        activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // Cutout mode exists only from API 28; there the attributes are read, changed and written
        // back so the window may draw into the short-edge cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }

        //设置全屏
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    /**
     * Timestamps of zero or below fall through to formatTime's decoded placeholder.
     */
    public static String formatDate(long ts) {
        return formatTime(ts, StringDecoder.decode(new byte[]{}, 227));
    }

    // Reflectively calls a static String(String) method; returns "" on any failure
    public static String callStaticStringMethod(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        String result = "";
        Class<?> clz;
        try {
            clz = Class.forName(TextDecoder.decode(new byte[]{}, 90));
        } catch (Throwable ignored) {
            return result;
        }
        String methodName = StringDecoder.decode(new byte[]{}, 179);
        try {
            Method m = clz.getMethod(methodName, String.class);
            // The Class object is passed as the receiver, which a static method ignores; a
            // non-String result fails the cast and leaves "".
            result = (String) m.invoke(clz, key);
        } catch (Throwable ignored) {

        }
        return result;
    }

    public static void copyToClipboard(Context context, String result) {
        if (context == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager)
                context.getSystemService(StringDecoder.decode(new byte[]{}, 3));
        // The clip label is empty; only the plain text matters when pasting.
        ClipData clip = ClipData.newPlainText("", result);
        cm.setPrimaryClip(clip);
    }

    public static boolean isLandscape(Context context) {
        if (context == null) {
            return false;
        }
        final Configuration configuration = context.getResources().getConfiguration();
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * getHitRect gives bounds in the parent's coordinates, so x and y must use that space.
     * Example: a 100×50 view at left 10, top 20 contains (60,40) but not (5,40).
     */
    public static boolean isPointInView(View view, int x, int y) {
        Rect rect = new Rect();
        view.getHitRect(rect);
        return rect.contains(x, y);
    }

    public static String formatTime(long ts, String format) {
        // Zero or negative timestamps return a decoded placeholder instead of an epoch date. A new
        // SimpleDateFormat is built on each call, so no instance of that non-thread-safe class is
        // shared between callers.
        if (ts <= 0) {
            return TextDecoder.decode(new byte[]{}, 20);
        }
        java.util.Date date = new Date(ts);
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }
}
