/*
 * Static helpers for screen metrics, unit conversion, notch detection, system-UI flags, view
 * styling and listener wiring. Density, dpi, scaled density and screen size are cached in volatile
 * statics. initMetrics fills that cache on first use and, on every call, swaps width and height to
 * match the current orientation; most getters and converters call it before reading. hasNotch
 * chains several independent probes. detectImmersiveStateAsync runs that chain on a pool thread
 * and stores the result in immersiveState, which isImmersiveOrUnknown reads. The label binders
 * combine setLabelStyle, the size setters and setAdClickListener.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.dislike.util.DislikeHelper;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;
import com.text.codec.core.StringDecoder;
import app.text.codec.core.impl.StringCodec;
import com.bytedance.sdk.component.utils.TouchExpander;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.web.WebViewHolder;
import com.bytedance.sdk.component.property.PropertyProvider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.pangle.annotations.ForbidWrapParam;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.ats.AutoService;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class ScreenUtils2 {

    /**
     * Cached display values. -1 means not yet read; needsMetricsInit checks for it, so initMetrics
     * reads DisplayMetrics only while some field still holds -1.
     */
    private static volatile int densityDpi = -1;
    private static volatile float density = -1.0F;
    private static volatile float scaledDensity = -1.0F;
    private static volatile int screenWidth = -1;
    private static volatile int screenHeight = -1;

    /**
     * Used with the unit-less TextView.setTextSize, which treats the value as sp.
     */
    private static int defaultTextSize = 13;
    /**
     * Top inset of the display cutout, read once by adjustTopMarginForCutout and then reused. 0
     * means none found yet, so later calls try to read it again.
     */
    private static float safeInsetTop;
    /**
     * -1 means unknown, 1 means a notch was detected and 0 means none. It is written on a pool
     * thread and read from others.
     */
    public static volatile int immersiveState = -1;

    public static int getRealScreenWidth(Context context) {
        // Uses getRealMetrics, which covers the whole display, unlike the cached screenWidth. A
        // null context falls back to the SDK context.
        WindowManager wm = (WindowManager) (context == null ? com.bytedance.sdk.openadsdk.core.SdkContext.getContext() : context).getSystemService(StringCodec.decode(new byte[]{}, 201));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getRealMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        // The result is oriented so that in portrait it is the larger side. It stays -1 if no
        // context or resources could be resolved.
        initMetrics(context);
        return screenHeight;
    }

    public static boolean isNotchRom(Context context) {
        // True when the ROM name equals one of three fixed strings. A null ROM name would throw
        // here.
        String romName = AppInfo.getRomName();
        return romName.equals(StringDecoder.decode(new byte[]{}, 118)) || romName.equals(StringDecoder.decode(new byte[]{}, 10)) || romName.equals(StringDecoder.decode(new byte[]{}, 86));
    }

    public static int getDensityDpi(Context context) {
        initMetrics(context);
        return densityDpi;
    }

    public static float getStatusBarHeight(Context context) {
        if (context == null) {
            context = com.bytedance.sdk.openadsdk.core.SdkContext.getContext();
        }
        try {
            // Resolves a dimension resource id by name, type and package. Its pixel size is
            // returned only when the id is positive; a missing resource or any exception gives 0.
            int identifier = context.getApplicationContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 144), StringCodec.decode(new byte[]{}, 155), StringDecoder.decode(new byte[]{}, 39));
            if (identifier > 0) {
                return context.getApplicationContext().getResources().getDimensionPixelSize(identifier);
            }
        } catch (Throwable e) {
            LogUtils2.e(StringDecoder.decode(new byte[]{}, 88), StringDecoder.decode(new byte[]{}, 223) + e.getMessage());
        }
        return 0.0f;
    }

    public static boolean hasNotchFeature(Context context) {
        // The feature name is built before the null checks. A null context or package manager
        // gives false, but an exception from the query gives true.
        String feature = TextHelper.normalizeUrl(StringDecoder.decode(new byte[]{}, 138));
        if (context == null || context.getPackageManager() == null) {
            return false;
        }
        try {
            return context.getPackageManager().hasSystemFeature(feature);
        } catch (Throwable e) {
            return true;
        }
    }

    public static TextView createToastTextView(Context context) {
        if (context == null) {
            return null;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE, here given 4 dp rounded corners.
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(Color.parseColor(StringCodec.decode(new byte[]{}, 121)));
        gradientDrawable.setCornerRadius(DislikeHelper.getInstance().toPx(context, 4.0f));
        TextView textView = new TextView(context);
        textView.setClickable(false);
        textView.setFocusable(false);
        textView.setBackground(gradientDrawable);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        // Gravity 17 is CENTER; the negative top margin lifts the view above the center of a
        // FrameLayout. For example, a cached height of 2000 px gives a margin of -600. If metrics
        // are uncached (-1), the margin is 0.
        layoutParams.topMargin = (int) (getScreenHeight(context) * -0.3d);
        int horizontalPadding = dp2px(context, 20.0f);
        int verticalPadding = dp2px(context, 11.0f);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        textView.setLayoutParams(layoutParams);
        // -1 is the ARGB value 0xFFFFFFFF, which is opaque white.
        textView.setTextColor(-1);
        textView.setTextSize(defaultTextSize);
        textView.setGravity(17);
        return textView;
    }

    // dp to px at the given density, rounded.
    public static int multiplyRounded(float density, float dp) {
        // Adding 0.5 before the int cast rounds half up for positive values. For example, density
        // 2.75 and 10 dp give 27.5 + 0.5, which becomes 28.
        return (int) ((density * dp) + 0.5f);
    }

    // px to dp at the given density, rounded.
    public static int divideRounded(float density, float px) {
        // For example, 100 px at density 3 gives 33.33 + 0.5, which truncates to 33.
        return (int) ((px / density) + 0.5f);
    }

    public static int dpToPx(Context context, float f) {
        return dp2px(context, f);
    }

    public static int pxToDpByContext(Context context, float f) {
        return px2dp(context, f);
    }

    public static int dp2px(Context context, float f) {
        // initMetrics runs only to fill the cache. The conversion itself uses the live resource
        // density, not the cached field. For example, density 3 and 11 dp give 33.5, which becomes
        // 33.
        initMetrics(context);
        return (int) ((getRawDensity(context) * f) + 0.5f);
    }

    public static boolean hasNotchByClassMethod(Context context) {
        boolean result = false;
        try {
            // Loads a class by name through the context's class loader. It then calls a
            // no-argument method with the Class object as receiver, so only a static method can
            // succeed. Any failure, such as a missing class, leaves the result false.
            Class<?> loadClass = context.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, 234));
            result = ((Boolean) loadClass.getMethod(StringCodec.decode(new byte[]{}, 56), new Class[0]).invoke(loadClass, new Object[0])).booleanValue();
        } catch (Throwable e) {
        }
        return result;
    }

    public static boolean hasNotchByFeatureFlag(Context context) {
        try {
            // One specific ROM name returns false at once. Otherwise a static int-argument method
            // is called with 32, and any failure maps to false.
            if (StringDecoder.decode(new byte[]{}, 72).equals(AppInfo.getRomName())) {
                return false;
            }
            Class<?> loadClass = context.getClassLoader().loadClass(StringCodec.decode(new byte[]{}, 48));
            return ((Boolean) loadClass.getMethod(StringDecoder.decode(new byte[]{}, 191), Integer.TYPE).invoke(loadClass, 32)).booleanValue();
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isNotchManufacturer(Context context) {
        // Case-sensitive comparison of the manufacturer against one fixed string.
        return Build.MANUFACTURER.equals(StringDecoder.decode(new byte[]{}, 195));
    }

    private static boolean needsMetricsInit() {
        // True while any cached metric still has its -1 initial value.
        return density < 0.0f || densityDpi < 0 || scaledDensity < 0.0f || screenWidth < 0 || screenHeight < 0;
    }

    public static int px2sp(Context context, float f) {
        initMetrics(context);
        float scaled = getScaledDensity(context);
        // The scaled density is still -1 if no context was available; 1 is used instead. For
        // example, 30 px at scaled density 3 gives 10.
        if (scaled <= 0.0f) {
            scaled = 1.0f;
        }
        return (int) ((f / scaled) + 0.5f);
    }

    private static float getRawDensity(Context context) {
        // Read from resources on every call, not from the cache. It throws if both the given
        // context and the SDK context are null.
        return (context == null ? com.bytedance.sdk.openadsdk.core.SdkContext.getContext() : context).getResources().getDisplayMetrics().density;
    }

    public static float getScaledDensity(Context context) {
        initMetrics(context);
        return scaledDensity;
    }

    public static int getRealScreenHeight(Context context) {
        // Counterpart of getRealScreenWidth, returning heightPixels from getRealMetrics.
        WindowManager wm = (WindowManager) (context == null ? com.bytedance.sdk.openadsdk.core.SdkContext.getContext() : context).getSystemService(StringCodec.decode(new byte[]{}, 255));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getRealMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static void initMetrics(Context context) {
        Resources resources;
        if (context == null) {
            context = com.bytedance.sdk.openadsdk.core.SdkContext.getContext();
        }
        if (context == null || (resources = context.getResources()) == null) {
            return;
        }
        // The cache is filled only while some field is still -1. After that, changes such as a new
        // density are not read again; only the width and height swap below adapts.
        if (needsMetricsInit()) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            density = displayMetrics.density;
            densityDpi = displayMetrics.densityDpi;
            scaledDensity = displayMetrics.scaledDensity;
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        }
        // Keep the cached width and height in line with the current orientation
        if (resources.getConfiguration() != null) {
            // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, where the smaller side becomes
            // the width. Any other value, including undefined, is treated as landscape. For
            // example, a cached 1080x2340 under landscape becomes 2340x1080.
            if (resources.getConfiguration().orientation == 1) {
                if (screenWidth > screenHeight) {
                    int width = screenWidth;
                    screenWidth = screenHeight;
                    screenHeight = width;
                    return;
                }
                return;
            }
            if (screenWidth < screenHeight) {
                int width = screenWidth;
                screenWidth = screenHeight;
                screenHeight = width;
            }
        }
    }

    public static float getDensity(Context context) {
        initMetrics(context);
        return density;
    }

    public static int getSystemDimensionSize(Context context) {
        // Same id lookup as getStatusBarHeight with other name strings. There is no context
        // fallback and no exception handling; a missing id gives 0.
        int identifier = context.getResources().getIdentifier(StringCodec.decode(new byte[]{}, 3), StringDecoder.decode(new byte[]{}, 242), StringCodec.decode(new byte[]{}, 209));
        if (identifier > 0) {
            return context.getResources().getDimensionPixelSize(identifier);
        }
        return 0;
    }

    public static int px2dp(Context context, float f) {
        initMetrics(context);
        float rawDensity = getRawDensity(context);
        // Uses the live resource density, with 1 substituted when it is not positive. For example,
        // 33 px at density 3 gives 11.5, which truncates to 11.
        if (rawDensity <= 0.0f) {
            rawDensity = 1.0f;
        }
        return (int) ((f / rawDensity) + 0.5f);
    }

    public static void fadeOut(View view) {
        if (view == null) {
            return;
        }
        // Animates a named property from 1 to 0 over 800 ms.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 208), 1.0f, 0.0f);
        ofFloat.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // 8 is View.GONE. The zero-length animator then sets the property back to 1, so
                // the view is not stuck at 0 when it is shown again.
                setVisibility(view, 8);
                ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 247), 0.0f, 1.0f).setDuration(0L).start();
            }
        });
        ofFloat.setDuration(800L);
        ofFloat.start();
    }

    public static void invokeHiddenActivityMethod(Activity activity) {
        try {
            // Keeps the last nested Activity class whose simple name contains a fixed string. That
            // class is then the parameter type used to look up a private Activity method.
            Class<?>[] declaredClasses = Activity.class.getDeclaredClasses();
            int length = declaredClasses.length;
            Class<?> cls = null;
            for (int i = 0; i < length; i++) {
                Class<?> candidate = declaredClasses[i];
                if (candidate.getSimpleName().contains(StringDecoder.decode(new byte[]{}, 204))) {
                    cls = candidate;
                }
            }
            Method declaredMethod = Activity.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 61), cls);
            declaredMethod.setAccessible(true);
            // new Object[] { null } passes one null argument rather than an empty argument list.
            // Every reflective failure is swallowed.
            declaredMethod.invoke(activity, new Object[] { null });
        } catch (Throwable e) {
        }
    }

    public static int[] getScreenSize(Context context) {
        initMetrics(context);
        // Returns a new two-element array from the cache; both entries are -1 when no context
        // could be resolved.
        return new int[] { screenWidth, screenHeight };
    }

    public static int[] getWindowSize(Context context) {
        if (context == null) {
            return null;
        }
        WindowManager windowManager = null;
        try {
            windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 138));
        } catch (Exception e) {
        }
        int[] size = new int[2];
        if (windowManager != null) {
            try {
                // API 30+ takes the current window bounds; older versions take the default
                // display's metrics.
                if (Build.VERSION.SDK_INT >= 30) {
                    Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
                    size[0] = bounds.width();
                    size[1] = bounds.height();
                } else {
                    DisplayMetrics metrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(metrics);
                    size[0] = metrics.widthPixels;
                    size[1] = metrics.heightPixels;
                }
            } catch (Throwable e) {
            }
        }
        // If the service lookup or the query failed and left a non-positive size, resource display
        // metrics are used instead. Only a null context returns null.
        if (size[0] <= 0 || size[1] <= 0) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            size[0] = displayMetrics.widthPixels;
            size[1] = displayMetrics.heightPixels;
        }
        return size;
    }

    public static Bitmap createBitmapFromView(View view) {
        if (view == null) {
            return null;
        }
        // MeasureSpec mode 0 is UNSPECIFIED, so the view takes its content size. It is then laid
        // out at the origin and drawn into a new ARGB_8888 bitmap. A view that measures to zero
        // width or height makes createBitmap throw.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap createBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        view.draw(canvas);
        canvas.save();
        return createBitmap;
    }

    public static void fadeIn(View view) {
        if (view == null) {
            return;
        }
        // Visibility 0 (VISIBLE) is set first, so the 300 ms animation of a named property from 0
        // to 1 can be seen.
        setVisibility(view, 0);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, StringCodec.decode(new byte[]{}, 12), 0.0f, 1.0f);
        ofFloat.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                onAnimationEnd(animator);
            }
        });
        ofFloat.setDuration(300L);
        ofFloat.start();
    }

    public static int getScreenWidth(Context context) {
        initMetrics(context);
        return screenWidth;
    }

    private static void reapplyActivityOptions(Activity activity) {
        Object options = null;
        try {
            // First step: read an object from a private no-argument Activity method. It stays null
            // if that fails.
            Method declaredMethod = Activity.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 76));
            declaredMethod.setAccessible(true);
            options = declaredMethod.invoke(activity, new Object[0]);
        } catch (Throwable e) {
        }
        try {
            // Second step, run even if the first failed: find the last nested class whose simple
            // name starts with a fixed prefix. Then call a private method taking that class and
            // ActivityOptions, passing null and the object from the first step.
            Class<?>[] declaredClasses = Activity.class.getDeclaredClasses();
            int length = declaredClasses.length;
            Class<?> cls = null;
            for (int i = 0; i < length; i++) {
                Class<?> candidate = declaredClasses[i];
                if (candidate.getSimpleName().startsWith(StringCodec.decode(new byte[]{}, 47))) {
                    cls = candidate;
                }
            }
            Method declaredMethod2 = Activity.class.getDeclaredMethod(StringCodec.decode(new byte[]{}, 28), cls, ActivityOptions.class);
            declaredMethod2.setAccessible(true);
            declaredMethod2.invoke(activity, null, options);
        } catch (Throwable e) {
        }
    }

    public static int[] getViewSize(View view) {
        if (view != null) {
            // Laid-out size; both values are 0 before the first layout pass. A null view returns
            // null.
            return new int[] { view.getWidth(), view.getHeight() };
        }
        return null;
    }

    public static boolean isVisible(View view) {
        // 0 is View.VISIBLE; INVISIBLE and GONE both give false.
        return view != null && view.getVisibility() == 0;
    }

    private static boolean isDecorSmallerThanScreen(Activity activity) {
        boolean result = false;
        try {
            // Applies only on API 26+ once the decor view has a positive size; before layout, or
            // on older APIs, the result is false.
            if (Build.VERSION.SDK_INT >= 26 && activity.getWindow().getDecorView().getHeight() > 0 && activity.getWindow().getDecorView().getWidth() > 0) {
                // True if the real display is taller or wider than the decor view. For example, a
                // real height of 2400 against a decor height of 2280 gives true.
                result = getRealScreenHeight((Context) activity) - activity.getWindow().getDecorView().getHeight() > 0 || getRealScreenWidth((Context) activity) - activity.getWindow().getDecorView().getWidth() > 0;
            }
        } catch (Exception e) {
        }
        return result;
    }

    public static void detectImmersiveStateAsync(@ForbidWrapParam final Activity activity) {
        // Once a state is stored, later calls return at once.
        if (hasImmersiveState()) {
            return;
        }
        try {
            // The activity is held weakly, so the queued work does not keep a closed activity
            // alive.
            final WeakReference activityRef = new WeakReference(activity);
            // Posting to the decor view delays the probes until pending UI work has run. The
            // runnable then moves the reflective and system queries of hasNotch to a pool thread.
            activity.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    ThreadPoolHelper.execute(new NamedRunnable(StringCodec.decode(new byte[]{}, 148)) {
                        @Override
                        public void run() {
                            try {
                                Activity activity = (Activity) activityRef.get();
                                // The state is checked again on the worker, so only the first
                                // completed probe writes it.
                                if (activity != null && !hasImmersiveState()) {
                                    immersiveState = hasNotch(activity) ? 1 : 0;
                                }
                            } catch (Throwable e) {
                            }
                        }
                    });
                }
            });
        } catch (Throwable e) {
        }
    }

    public static void setImmersiveNavigation(Activity activity) {
        try {
            // 2050 is SYSTEM_UI_FLAG_IMMERSIVE (2048) plus SYSTEM_UI_FLAG_HIDE_NAVIGATION (2). It
            // replaces every other system-UI flag on the decor view.
            activity.getWindow().getDecorView().setSystemUiVisibility(2050);
        } catch (Exception e) {
            LogUtils2.logThrowable(e);
        }
    }

    public static boolean hasNotch(Activity activity) {
        // The probes run in order and stop at the first true: the cutout API, a property read, two
        // reflective probes, the ROM and manufacturer checks, the decor-size comparison, then the
        // system feature. Because the decor comparison is in the chain, a window that merely
        // leaves screen space uncovered also counts as a notch.
        return hasDisplayCutout(activity) || getIntProperty(StringCodec.decode(new byte[]{}, 119), activity) == 1 || hasNotchByClassMethod(activity) || hasNotchByFeatureFlag(activity) || isNotchRom(activity) || isNotchManufacturer(activity) || isDecorSmallerThanScreen(activity) || hasNotchFeature(activity);
    }

    // The window leaves screen space uncovered (immersive layout), so the bar must also slide past it.
    public static boolean needsImmersiveCompat(Activity activity) {
        return activity != null && isDecorSmallerThanScreen(activity);
    }

    public static boolean isActivityAlive(Activity activity) {
        if (activity.isFinishing()) {
            return false;
        }
        // XOR with true is logical NOT, so alive means neither finishing nor destroyed. A null
        // activity throws.
        return true ^ activity.isDestroyed();
    }

    public static boolean hasDisplayCutout(Activity activity) {
        DisplayCutout displayCutout;
        boolean result = false;
        // Applies only on API 28+. Root insets are null before the decor view is attached, which
        // gives false.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                WindowInsets rootWindowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                if (rootWindowInsets != null) {
                    displayCutout = rootWindowInsets.getDisplayCutout();
                } else {
                    displayCutout = null;
                }
                if (displayCutout != null) {
                    result = true;
                }
            } catch (Throwable e) {
                LogUtils2.logThrowable(e);
            }
        }
        return result;
    }

    public static void removeFromParent(View view) {
        ViewParent parent;
        // Does nothing for a null view, a missing parent or a parent that is not a ViewGroup.
        if (view != null && (parent = view.getParent()) != null && (parent instanceof ViewGroup)) {
            ((ViewGroup)parent).removeView(view);
        }
    }

    public static boolean hasImmersiveState() {
        // Both 0 and 1 mean detection has finished.
        return immersiveState != -1;
    }

    public static void reapplyActivityOptionsSafely(Activity activity) {
        try {
            // Outer guard around reapplyActivityOptions, which already catches failures in each
            // step.
            reapplyActivityOptions(activity);
        } catch (Throwable e) {
        }
    }

    public static int[] getLocationOnScreen(View view) {
        int[] location = null;
        if (view != null) {
            // Absolute screen x and y of the top-left corner, whatever the view's visibility.
            location = new int[2];
            view.getLocationOnScreen(location);
        }
        return location;
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // Only MarginLayoutParams are changed; other or missing layout params are ignored. The -3
        // rule of updateMargins applies.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            updateMargins(view, (ViewGroup.MarginLayoutParams) layoutParams, left, top, right, bottom);
        }
    }

    public static float sp2px(Context context, float f) {
        initMetrics(context);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the result is f times the scaled density,
        // unrounded. For example, 12 sp at scaled density 3 gives 36.0. The context must not be
        // null here.
        return TypedValue.applyDimension(2, f, context.getResources().getDisplayMetrics());
    }

    public static void setTranslucentNavigation(Activity activity) {
        try {
            setImmersiveNavigation(activity);
            // 134217728 is 0x08000000, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION.
            activity.getWindow().addFlags(134217728);
        } catch (Exception e) {
            LogUtils2.logThrowable(e);
        }
    }

    public static void expandTouchArea(View view, int top, int bottom, int left, int right) {
        // The parameter order is top, bottom, left, right. The hit rectangle is in parent
        // coordinates and is empty before layout.
        Rect rect = new Rect();
        view.getHitRect(rect);
        rect.top -= top;
        rect.bottom += bottom;
        rect.left -= left;
        rect.right += right;
        TouchExpander touchExpander = new TouchExpander(rect, view);
        ((View) view.getParent()).setTouchDelegate(touchExpander);
    }

    public static boolean isImmersiveOrUnknown() {
        // An unfinished detection (-1) is treated like a notch; only a finished detection that
        // found none (0) returns false.
        if (immersiveState == 1 || immersiveState == -1) {
            return true;
        }
        return false;
    }

    public static void setRoundCorner(View view, final float f) {
        if (view == null) {
            return;
        }
        if (f <= 0.0f) {
            return;
        }
        // The outline is recomputed from the view's current size whenever it is queried, with
        // radius f in px. A null view or a non-positive radius leaves any existing outline as it
        // is.
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (outline == null) {
                    return;
                }
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), f);
            }
        });
        view.setClipToOutline(true);
    }

    public static int[] getVisibleLocationOnScreen(View view) {
        int[] location = null;
        // Unlike getLocationOnScreen, only a VISIBLE view gets a location; otherwise the result is
        // null.
        if (view != null && view.getVisibility() == 0) {
            location = new int[2];
            view.getLocationOnScreen(location);
        }
        return location;
    }

    public static void setVisibility(View view, int i) {
        // Nothing is done when the value is already set. Values other than 0, 4 or 8 are ignored.
        if (view == null || view.getVisibility() == i) {
            return;
        }
        if (isValidVisibility(i)) {
            view.setVisibility(i);
        }
    }

    public static void setAlpha(View view, float f) {
        if (view == null) {
            return;
        }
        view.setAlpha(f);
    }

    public static boolean goBack(SSWebView sSWebView) {
        // The return value tells the caller whether a back navigation happened, so it can do its
        // own back handling when it is false.
        if (sSWebView == null || !sSWebView.canGoBack()) {
            return false;
        }
        sSWebView.goBack();
        return true;
    }

    public static void resetTextZoom(final WebViewHolder holder) {
        if (holder == null) {
            return;
        }
        // Runs on a pool thread. A null web view or null settings ends the task without effect.
        ThreadPoolHelper.execute(new Runnable() {
            @Override
            public void run() {
                WebSettings settings;
                WebView webView = holder.getWebView();
                if (webView == null || (settings = webView.getSettings()) == null) {
                    return;
                }
                // 100 sets the text zoom to 100 percent.
                settings.setTextZoom(100);
            }
        });
    }

    public static void setText(TextView textView, CharSequence charSequence) {
        // Null or empty text leaves the current text in place instead of clearing it.
        if (textView != null && !TextUtils.isEmpty(charSequence)) {
            textView.setText(charSequence);
        }
    }

    /**
     * Applies the given margins; a value of -3 leaves that margin unchanged.
     */
    private static void updateMargins(View view, ViewGroup.MarginLayoutParams marginLayoutParams, int left, int top, int right, int bottom) {
        if (view == null || marginLayoutParams == null) {
            return;
        }
        boolean changed = true;
        // Nothing is written when all four values already match. The comparison uses the raw
        // arguments, so -3 for a side whose margin is not -3 counts as a change. For example,
        // (-3,10,0,0) against (5,10,0,0) writes top, right and bottom and keeps left at 5.
        if (marginLayoutParams.leftMargin == left && marginLayoutParams.topMargin == top && marginLayoutParams.rightMargin == right && marginLayoutParams.bottomMargin == bottom) {
            changed = false;
        }
        if (changed) {
            if (left != -3) {
                marginLayoutParams.leftMargin = left;
            }
            if (top != -3) {
                marginLayoutParams.topMargin = top;
            }
            if (right != -3) {
                marginLayoutParams.rightMargin = right;
            }
            if (bottom != -3) {
                marginLayoutParams.bottomMargin = bottom;
            }
            view.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * Called once by doOnGlobalLayout with the observed view.
     */
    public interface ViewLayoutCallback {
        void onLayout(View view);
    }

    public static boolean isScreenUnlocked() {
        boolean result;
        try {
            // Returns false while keyguard restricted-input mode is on. It also returns false when
            // the lookup or the call throws, for example with a null SDK context.
            if (((KeyguardManager) com.bytedance.sdk.openadsdk.core.SdkContext.getContext().getSystemService(StringCodec.decode(new byte[]{}, 184))).inKeyguardRestrictedInputMode()) {
                result = false;
            } else {
                result = true;
            }
            return result;
        } catch (Throwable e) {
            return false;
        }
    }

    public static JSONObject appendDeviceState(JSONObject jSONObject, String str) {
        // A null object is replaced by a new one, so the result is never null.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        try {
            // Each entry is added only when its has check fails: an enabled flag as 1 or 0, a lock
            // flag that is 1 when isScreenUnlocked returns false, and str when it is non-empty.
            // Errors are logged and the partly filled object is still returned.
            if (!jSONObject.has(StringDecoder.decode(new byte[]{}, 255))) {
                boolean enabled = AdSdkManager.getInstance().isEnabled();
                jSONObject.put(StringCodec.decode(new byte[]{}, 116), enabled ? 1 : 0);
            }
            if (!jSONObject.has(StringCodec.decode(new byte[]{}, 207))) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, 223), isScreenUnlocked() ? 0 : 1);
            }
            if (str != null && !str.isEmpty() && !jSONObject.has(StringCodec.decode(new byte[]{}, 225))) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, 180), str);
            }
        } catch (Throwable e) {
            LogUtils2.logMessage(new StringBuilder(StringCodec.decode(new byte[]{}, 121)).append(e.toString()).toString());
        }
        return jSONObject;
    }

    public static void hideSystemUi(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // 3846 combines IMMERSIVE, LAYOUT_FULLSCREEN, LAYOUT_HIDE_NAVIGATION, LAYOUT_STABLE,
            // FULLSCREEN and HIDE_NAVIGATION. The following setTranslucentNavigation call replaces
            // these with 2050 and adds the translucent-navigation window flag.
            activity.getWindow().getDecorView().setSystemUiVisibility(3846);
            setTranslucentNavigation(activity);
        } catch (Exception e) {
            LogUtils2.logThrowable(e);
        }
    }

    public static void adjustTopMarginForCutout(View view, View view2) {
        if (view == null || view2 == null) {
            return;
        }
        try {
            // The cutout inset is read only while none is cached.
            if (Build.VERSION.SDK_INT >= 28 && safeInsetTop == 0f) {
                WindowInsets rootWindowInsets = view.getRootWindowInsets();
                DisplayCutout displayCutout = null;
                if (rootWindowInsets != null) {
                    displayCutout = rootWindowInsets.getDisplayCutout();
                }
                if (displayCutout != null) {
                    safeInsetTop = displayCutout.getSafeInsetTop();
                }
            }
            // Nothing changes while no cutout inset is known.
            if (safeInsetTop == 0f) {
                return;
            }
            // The larger of the status bar height and the cutout inset is added to the current top
            // margin, not assigned. For example, an inset of 80 and a status bar of 96 add 96, and
            // a second call shifts view2 again.
            float max = Math.max(getStatusBarHeight(view2.getContext()), safeInsetTop);
            ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
                layoutParams2.topMargin = (int) (layoutParams2.topMargin + max);
            }
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) layoutParams;
                layoutParams3.topMargin = (int) (layoutParams3.topMargin + max);
            }
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) layoutParams;
                layoutParams4.topMargin = (int) (layoutParams4.topMargin + max);
            }
            view2.setLayoutParams(layoutParams);
        } catch (Throwable e) {
        }
    }

    public static int getIntProperty(String str, Activity activity) {
        // Returns 0 when property queries are disabled or no PropertyProvider service is
        // registered.
        if (!RomHelper.isPropertyQueryEnabled()) {
            return 0;
        }
        PropertyProvider propertyProvider = AutoService.getService(PropertyProvider.class);
        if (propertyProvider != null) {
            return propertyProvider.getInt(str);
        }
        return 0;
    }

    public static void setOnClickListener(View view, View.OnClickListener onClickListener, String str) {
        if (view == null) {
            // A null view is logged as a warning, with str as context, instead of throwing.
            LogUtils2.w(StringCodec.decode(new byte[]{}, 146), app.text.builder.core.StringBuilders.of(str).append(StringDecoder.decode(new byte[]{}, 78)).toString());
        } else {
            view.setOnClickListener(onClickListener);
        }
    }

    public static void setOnTouchListener(View view, View.OnTouchListener onTouchListener, String str) {
        if (view == null) {
            // Same null handling as setOnClickListener.
            LogUtils2.w(StringDecoder.decode(new byte[]{}, 17), app.text.builder.core.StringBuilders.of(str).append(StringCodec.decode(new byte[]{}, 187)).toString());
        } else {
            view.setOnTouchListener(onTouchListener);
        }
    }

    public static void doOnGlobalLayout(final View view, final ViewLayoutCallback viewLayoutCallback) {
        if (view == null) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first global layout before calling back, so
                // the callback runs once, after measure and layout. removeGlobalOnLayoutListener
                // is the deprecated name of removeOnGlobalLayoutListener.
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ViewLayoutCallback callback = viewLayoutCallback;
                if (callback != null) {
                    callback.onLayout(view);
                }
            }
        });
    }

    public static void setAdClickListener(final View view, final AdModel adModel) {
        if (view == null || adModel == null) {
            return;
        }
        view.setClickable(true);
        view.setFocusable(true);
        // Replaces any existing click listener. Clicks pass the SDK context, not the view's
        // context, to AdClickHandler.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdClickHandler.handleClick(com.bytedance.sdk.openadsdk.core.SdkContext.getContext(), adModel);
            }
        });
    }

    public static void setLabelStyle(TextView textView, String str, Context context) {
        if (textView == null || TextUtils.isEmpty(str) || context == null) {
            return;
        }
        textView.setText(str);
        // Unit 2 is sp, so the text is 8 sp, shown on a colored background with 3 dp corners and 2
        // dp horizontal and 3 dp vertical padding.
        textView.setTextSize(2, 8.0f);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(StringCodec.decode(new byte[]{}, 192)));
        gradientDrawable.setCornerRadius(dp2px(context, 3.0f));
        textView.setBackgroundDrawable(gradientDrawable);
        textView.setTextColor(ContextUtils.getColor(context, StringCodec.decode(new byte[]{}, 167)));
        textView.setGravity(17);
        textView.setPadding(dp2px(context, 2.0f), dp2px(context, 3.0f), dp2px(context, 2.0f), dp2px(context, 3.0f));
    }

    public static void bindAdLabel(TextView textView, AdModel adModel) {
        if (textView == null || adModel == null) {
            // There are three outcomes. A missing view or model only resets the size to 32x14 dp,
            // which is a no-op for a null view. Empty trimmed text gets the default size plus a
            // click listener. Otherwise the text is styled and the size and listener are left
            // unchanged.
            setDefaultLabelSize(textView);
            return;
        }
        String trimmedR = adModel.getTrimmedR();
        if (TextUtils.isEmpty(trimmedR)) {
            setDefaultLabelSize(textView);
            setAdClickListener((View) textView, adModel);
            return;
        }
        setLabelStyle(textView, trimmedR, com.bytedance.sdk.openadsdk.core.SdkContext.getContext());
    }

    public static void bindAdLabelWithSize(TextView textView, AdModel adModel, int width, int height) {
        if (textView == null || adModel == null) {
            // Same flow as bindAdLabel, using the caller's size in dp instead of the default.
            setLabelSize(textView, width, height);
            return;
        }
        String trimmedR = adModel.getTrimmedR();
        if (TextUtils.isEmpty(trimmedR)) {
            setLabelSize(textView, width, height);
            setAdClickListener((View) textView, adModel);
            return;
        }
        setLabelStyle(textView, trimmedR, com.bytedance.sdk.openadsdk.core.SdkContext.getContext());
    }

    private static void setDefaultLabelSize(TextView textView) {
        if (textView == null) {
            return;
        }
        // The view must already have layout params, or this throws.
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        layoutParams.width = dp2px(com.bytedance.sdk.openadsdk.core.SdkContext.getContext(), 32.0f);
        layoutParams.height = dp2px(com.bytedance.sdk.openadsdk.core.SdkContext.getContext(), 14.0f);
        textView.setLayoutParams(layoutParams);
    }

    private static void setLabelSize(TextView textView, int width, int height) {
        if (textView == null) {
            return;
        }
        // Width and height are in dp, and non-positive values fall back to 32 and 14. For example,
        // width 0 and height 20 at density 2 give 64 x 40 px.
        if (width <= 0) {
            width = 32;
        }
        if (height <= 0) {
            height = 14;
        }
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        layoutParams.width = dp2px(com.bytedance.sdk.openadsdk.core.SdkContext.getContext(), width);
        layoutParams.height = dp2px(com.bytedance.sdk.openadsdk.core.SdkContext.getContext(), height);
        textView.setLayoutParams(layoutParams);
    }

    public static int px2dpWithDensity(float f, float f2) {
        // f is the density and f2 the px value. A non-positive density becomes 1, so density 0 and
        // 50 px give 50.
        if (f <= 0.0f) {
            f = 1.0f;
        }
        return (int) ((f2 / f) + 0.5f);
    }

    @Deprecated
    public static void showToast(Context context, String str, int i) {
        if (context != null && !TextUtils.isEmpty(str)) {
            // Builds the same text style as createToastTextView but puts the background on a
            // wrapping LinearLayout, centered with no upward offset. i is passed to
            // Toast.setDuration.
            Toast toast = new Toast(context);
            LinearLayout linearLayout = new LinearLayout(context);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(0);
            gradientDrawable.setColor(Color.parseColor(StringCodec.decode(new byte[]{}, 157)));
            gradientDrawable.setCornerRadius(DislikeHelper.getInstance().toPx(context, 4.0f));
            linearLayout.setBackground(gradientDrawable);
            TextView textView = new TextView(context);
            textView.setClickable(false);
            textView.setFocusable(false);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = 17;
            int horizontalPadding = dp2px(context, 20.0f);
            int verticalPadding = dp2px(context, 11.0f);
            textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(-1);
            textView.setTextSize(defaultTextSize);
            textView.setGravity(17);
            textView.setText(str);
            linearLayout.addView(textView);
            toast.setView(linearLayout);
            toast.setGravity(17, 0, 0);
            toast.setDuration(i);
            toast.show();
        }
    }

    public static int dp2pxWithDensity(float f, float f2) {
        // f is the density and f2 the dp value. For example, 2.5 times 9 dp gives 22.5, which
        // rounds to 23.
        return (int) ((f2 * f) + 0.5f);
    }

    private static boolean isValidVisibility(int i) {
        // 0, 8 and 4 are View.VISIBLE, GONE and INVISIBLE.
        return i == 0 || i == 8 || i == 4;
    }
}
