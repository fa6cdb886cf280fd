/*
 * Decides whether an exit request from an immersive-mode ad should be ignored, based on whether
 * the system bars were hidden when it arrived. watchSystemUi hides the bars and, each time they
 * reappear, records a resume time and hides them again five seconds later unless the activity is
 * finishing. setUiFlag records whether the last reported flag meant hidden and when.
 * shouldSuppressExit uses up that hidden state, so each hide report affects at most one exit
 * decision, then tries a vendor setting check, a 300 ms hide/resume test and finally the decor
 * view's navigation-hide bit.
 */
package com.bytedance.sdk.openadsdk.core.playable.immersive;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.stringcodec.runtime.text.StringDecoder;

public class ImmersiveMonitor {
    private long hiddenAt = 0;
    private long resumedAt = 0;
    private boolean uiHidden;

    /**
     * Set in the constructor when the strategy equals either of two decoded strings, ignoring
     * case; it limits the final flag check to devices that RomSettingsChecker does not recognize
     * as a known vendor.
     */
    private boolean legacyMode;

    public ImmersiveMonitor(String strategy) {
        legacyMode = StringDecoder.decode(new byte[]{}, 49).equalsIgnoreCase(strategy)
                || StringDecoder.decode(new byte[]{}, 22).equalsIgnoreCase(strategy);
    }

    public boolean shouldSuppressExit(Activity ctx, AdModel codeId) {
        if (ctx == null || codeId == null) {
            return false;
        }
        // The hidden state is read and cleared before any other check, so even an early false
        // return resets it, and a second call without a fresh setUiFlag(4) returns false.
        boolean currentUiHidden = this.uiHidden;
        this.uiHidden = false;

        if (!codeId.isImmersiveMode()) {
            return false;
        }
        if (!currentUiHidden) {
            return false;
        }

        // An enabled vendor setting decides the result before the timing check is made.
        if (RomSettingsChecker.isRomFlagEnabled(ctx)) {
            return true;
        }

        if (isRecentlyResumed()) {
            return true;
        }

        try {
            if (legacyMode) {
                if (!RomSettingsChecker.isKnownRomVendor()) {
                    return isImmersive(ctx);
                }

                return false;
            } else {
                return isImmersive(ctx);
            }
        } catch (Throwable ignored) {

        }

        return false;
    }

    public void watchSystemUi(final Activity activity, AdModel ad) {
        if (activity == null || ad == null) {
            return;
        }

        if (!ad.isImmersiveMode()) {
            return;
        }

        ScreenUtils2.hideSystemUi(activity);

        try {
            final View decorView = activity.getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // Only an exact value of SYSTEM_UI_FLAG_VISIBLE, which is zero, counts as the
                    // bars returning; any other combination of bits is ignored.
                    if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                        ImmersiveMonitor.this.markResume();
                        try {
                            if (activity.isFinishing()) {
                                return;
                            }
                            // hide the system bars again shortly after they reappear
                            decorView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ScreenUtils2.hideSystemUi(activity);
                                }
                            }, 5000);
                        } catch (Throwable ignored) {

                        }
                    }
                }
            });
        } catch (Throwable ignored) {

        }
    }

    public void setUiFlag(int uiFlag) {
        // Only the exact value 4 counts as hidden; any other value clears the flag but leaves the
        // earlier hiddenAt in place.
        uiHidden = uiFlag == 4;
        if (uiHidden) {
            hiddenAt = System.currentTimeMillis();
        }
    }

    public void markResume() {
        resumedAt = System.currentTimeMillis();
    }

    private boolean isImmersive(Activity ctx) {
        int flag = ctx.getWindow().getDecorView().getSystemUiVisibility();
        // Only the hide-navigation bit is tested; other visibility bits make no difference.
        return (flag & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    }

    // true when the hide and the last resume happened less than 300 ms apart
    private boolean isRecentlyResumed() {
        // A hiddenAt of zero means no hide was ever reported, which gives -1 and false. For
        // example, a hide at 1000 and a resume at 1250 give 250, which is true, while a hide at
        // 1000 with resumedAt still 0 gives 1000, which is false.
        long diff = hiddenAt > 0 ? Math.abs(hiddenAt - resumedAt) : -1;
        return diff >= 0 && diff < 300;
    }
}
