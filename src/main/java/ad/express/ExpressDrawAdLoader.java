/*
 * Builds an ad slot sized to the full screen and requests one draw-feed express ad, handing the
 * results to ExpressAdLoadListener. The width is the screen width in dp, and the height starts
 * from the real display height in pixels. If a top activity exists, its window is first switched
 * to immersive layout with translucent navigation. A chain of checks sets flag_fullscreen: a
 * display cutout on API 28 and above, then reflective probes and a system-feature test. When the
 * flag ends up true, the status bar height is subtracted before the height is converted to dp.
 */
package ad.express;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.assets.AdLogUtil;
import app.strings.cipher.StringCipher;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ads.headline.HeadlineAdAdapter;
import com.text.codec.core.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ExpressDrawAdLoader {
    public void loadDrawAd(final AdRequest adRequest) {
        final float width = ScreenUtils.getScreenWidthDp(AdManager.getShared().getApplication());
        // The top activity may be null, and then the application context is used for the display
        // queries below.
        final Activity activity = ads.sdk.bridge.AdManager.getInstance().getTopActivity();
        if (activity != null) {
            try {
                // Failures are only printed, so loading goes on even if the window flags cannot be
                // set.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final Context context = activity != null ? activity : AdManager.getShared().getApplication();
        Display defaultDisplay = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 191))).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics includes the system bar areas, so heightPixels is the full physical
        // height, for example 2400 on a 1080x2400 screen.
        defaultDisplay.getRealMetrics(metrics);
        float dm = metrics.heightPixels;
        boolean flag_fullscreen = false;
        // On API 28 and above, any reported cutout sets the flag, and any exception clears it
        // again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                DisplayCutout cutout = null;
                WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
                if (insets != null) {
                    cutout = insets.getDisplayCutout();
                }
                if (cutout != null) {
                    flag_fullscreen = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                flag_fullscreen = false;
            }
        }
        // no cutout reported: fall back to reflective and system feature checks
        if (!flag_fullscreen) {
            String queryKey = StringDecoder.decode(new byte[]{}, 79);
            // From here the flag is assumed true and is cleared at the end only if every later
            // check fails.
            flag_fullscreen = true;
            boolean detected = false;
            try {
                Class.forName(StringDecoder.decode(new byte[]{}, 85));
                detected = true;
            } catch (Exception ignored) {
            }
            // result stays 0 unless the reflective call succeeds, and only a value of 1 skips the
            // remaining checks.
            int result = 0;
            if (detected) {
                try {
                    Class helperClass = context.getClassLoader().loadClass(StringCipher.decode(new byte[]{}, 88));
                    Method queryMethod = helperClass.getMethod(StringDecoder.decode(new byte[]{}, 196), String.class, Integer.TYPE);
                    result = (Integer) queryMethod.invoke(helperClass, new String(queryKey), new Integer(0));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
            if (result != 1) {
                detected = false;
                try {
                    // The second probe calls a static no-argument method whose result is cast to
                    // Boolean; any Throwable, including a failed cast, leaves detected false.
                    Method stateMethod = context.getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, 120)).getMethod(StringDecoder.decode(new byte[]{}, 152));
                    detected = (Boolean) stateMethod.invoke(null);
                } catch (Throwable ignored) {
                }
                if (!detected) {
                    String featureTemplate = StringDecoder.decode(new byte[]{}, 60);
                    // featureName stays empty unless the template contains one of the two checked
                    // substrings, and in that case part of it is replaced to form the feature
                    // name.
                    String featureName = "";
                    if (!TextUtils.isEmpty(featureTemplate)) {
                        String primaryReplacement = StringCipher.decode(new byte[]{}, 242);
                        String alternateReplacement = StringDecoder.decode(new byte[]{}, 170);
                        if (featureTemplate.contains(StringCipher.decode(new byte[]{}, 237))) {
                            featureName = featureTemplate.replace(StringDecoder.decode(new byte[]{}, 195), primaryReplacement);
                        } else if (featureTemplate.contains(StringDecoder.decode(new byte[]{}, 205))) {
                            featureName = featureTemplate.replace(StringDecoder.decode(new byte[]{}, 72), alternateReplacement);
                        }
                    }
                    // The flag is cleared only when the package manager feature and
                    // ScreenUtils.isFeatureEnabled both report false.
                    if (!(context.getPackageManager().hasSystemFeature(featureName) || ScreenUtils.isFeatureEnabled(context))) {
                        flag_fullscreen = false;
                    }
                }
            }
        }
        if (flag_fullscreen) {
            // For example, 2400 px minus an 80 px status bar leaves 2320 px, which pxToDp then
            // converts.
            dm -= ScreenUtils.getStatusBarHeight(context);
        }
        float height = ScreenUtils.pxToDp(context, dm);
        AdLogUtil.Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 238) + width + StringCipher.decode(new byte[]{}, 215) + height);
        // Asks for one preloaded ad whose accepted express size equals the computed dp width and
        // height.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adRequest.getCodeId())
                .setExpressViewAcceptedSize(width, height)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        // The native ad loader is created from the application context, not from the activity.
        TTAdSdk.getAdManager().createAdNative(AdManager.getShared().getApplication()).loadExpressDrawFeedAd(adSlot, new ExpressAdLoadListener(adRequest));
    }
}
