/*
 * Shows a minutes-and-seconds countdown on a reward landing page. When time runs out, it shows a
 * finished text, hides the digits and asks the reward-verify component to notify. onCreate finds
 * the views, and onBind registers an activity lifecycle listener, reads the length from config and
 * starts. onUnbind unregisters the listener and cancels the pending tick. The tick runs on the UI
 * thread and reschedules itself each second while time remains, or each half second while the
 * activity is paused, so the count freezes in the background.
 */
package com.kwad.components.core.page.web.reward;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.codec.strings.bytes.decode.ByteStringDecoder;

import com.kwad.components.ad.verify.RewardVerifyComponent;
import com.kwad.sdk.R;
import com.kwad.sdk.components.ComponentCenter;
import com.kwad.sdk.core.config.ConfigHosts;
import com.kwad.sdk.core.lifecycle.ActivityCallback;
import com.kwad.sdk.core.lifecycle.ActivityCallbackManager;
import com.kwad.sdk.core.lifecycle.LifecycleListener;
import com.kwad.sdk.utils.ExceptionUtils;
import com.text.codec.strings.StringDecoder;

public final class RewardOpenTipPresenter extends BasePagePresenter {
    private LinearLayout openTipLayout;
    private TextView openDescView;
    private TextView minuteView;
    private TextView colonView;
    private TextView secondView;

    /**
     * Written by the lifecycle listener and read by the tick.
     */
    private boolean paused = false;
    private boolean rewardVerifyNotified = false;
    /**
     * Seconds left. It is set from config on bind and lowered once per unpaused tick, and it can
     * go below zero.
     */
    private int remainSeconds;

    private Runnable countdownTask = new Runnable() {
        @Override
        public final void run() {
            // While paused, neither the text nor remainSeconds changes.
            if (paused) {
                ExceptionUtils.runOnUiThreadDelay(this, 500);
                return;
            }
            // This branch does not reschedule, so the loop ends here. With a config of 3, ticks
            // show 3, 2 and 1 and then reach 0, about four seconds after bind.
            if (remainSeconds <= 0) {
                openDescView.setText(StringDecoder.decode(new byte[]{}, 150));
                minuteView.setVisibility(View.GONE);
                colonView.setVisibility(View.GONE);
                secondView.setVisibility(View.GONE);
                RewardVerifyComponent rewardVerifyComponent = ComponentCenter.get(RewardVerifyComponent.class);
                // If no verify component is registered, the countdown ends without a notify.
                if (rewardVerifyComponent != null && !rewardVerifyNotified) {
                    rewardVerifyComponent.notifyRewardVerify();
                }
            } else {
                refreshTimeText();
                ExceptionUtils.runOnUiThreadDelay(this, 1000);
            }
            // Lowered after display, so the first tick shows the same value that startCountdown
            // already showed.
            remainSeconds--;
        }
    };

    /**
     * The generic callbacks cast to Activity and forward to the Activity versions, so the paused
     * flag changes by either path.
     */
    private final LifecycleListener activityLifecycleListener = new ActivityCallback() {
        @Override
        public final void onPaused(Object activity) {
            onActivityPaused((Activity) activity);
        }

        @Override
        public final void onResumed(Object activity) {
            onActivityResumed((Activity) activity);
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            super.onActivityResumed(activity);
            paused = false;
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            super.onActivityPaused(activity);
            paused = true;
        }
    };

    private void startCountdown() {
        openTipLayout.setVisibility(View.VISIBLE);
        // If the template already records a verify call, the finished text shows at once and no
        // tick is scheduled.
        if (mPageContext.mAdTemplate.mRewardVerifyCalled) {
            openDescView.setText(ByteStringDecoder.decode(new byte[]{}, 119));
            minuteView.setVisibility(View.GONE);
            colonView.setVisibility(View.GONE);
            secondView.setVisibility(View.GONE);
        } else {
            refreshTimeText();
            ExceptionUtils.runOnUiThreadDelay(countdownTask, 1000);
        }
    }

    private void refreshTimeText() {
        minuteView.setText(formatMinutes());
        secondView.setText(formatSeconds());
    }

    /**
     * Whole minutes. Values of 10 or more are shown as they are, and smaller ones get a decoded
     * prefix; 125 seconds gives 2 minutes.
     */
    private String formatMinutes() {
        int i = remainSeconds / 60;
        if (i >= 10) {
            return "" + i;
        } else {
            return new StringBuilder(StringDecoder.decode(new byte[]{}, 140)).append(i).toString();
        }
    }

    private String formatSeconds() {
        // Seconds within the current minute. 125 seconds gives 5, which gets the decoded prefix
        // because it is under 10.
        int i = remainSeconds % 60;
        if (i >= 10) {
            return "" + i;
        } else {
            return new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 125)).append(i).toString();
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        ActivityCallbackManager.getInstance();
        ActivityCallbackManager.register(activityLifecycleListener);
        remainSeconds = ConfigHosts.getRewardLandPageOpenSeconds();
        startCountdown();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        openTipLayout = (LinearLayout) findViewById(R.id.ksad_reward_land_page_open_tip);
        openDescView = (TextView) findViewById(R.id.ksad_reward_land_page_open_desc);
        minuteView = (TextView) findViewById(R.id.ksad_reward_land_page_open_minute);
        colonView = (TextView) findViewById(R.id.ksad_reward_land_page_open_colon);
        secondView = (TextView) findViewById(R.id.ksad_reward_land_page_open_second);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        ActivityCallbackManager.getInstance();
        ActivityCallbackManager.unregister(activityLifecycleListener);
        // Cancelling the pending tick ends the self-rescheduling loop.
        ExceptionUtils.cancelUiThreadTask(countdownTask);
    }
}
