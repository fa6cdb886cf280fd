/*
 * Controls the end-screen reward icon and the deep-task hint. onBind registers a reward-verify
 * listener with the shared dispatcher, shows the icon layout, and shows the deep-task view only
 * for templates with a deep-task reward; onUnbind removes the listener and hides all three views.
 * At play end the presenter does one of three things: it hides the deep-task view if play end was
 * already handled and a landing page applies, sets a hint for deep-task ads not yet verified, or
 * makes the reward icon visible and tappable once the reward is verified. Taps on the icon or its
 * layout go through the shared click handler, which then reports the click and notifies the page's
 * listener.
 */
package com.kwad.components.ad.reward.presenter.playend.controls;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardPageContext;
import com.kwad.components.ad.reward.RewardVerifyDispatcher;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.report.RewardReporter;
import com.kwad.components.core.conversion.click.AdClickHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.track.AdLogBuilder;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;

public final class RewardIconPresenter extends com.kwad.components.ad.reward.presenter.BasePresenter implements
        View.OnClickListener, PlayEndListener {
    /**
     * Index 0 is used when the deep task is not reached, 1 when it is reached, and 2 after reward
     * verification.
     */
    private static final String[] deepTaskTexts = {};
    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public final void onRewardVerify() {
            // Fires for any verified reward, but changes the text only when the template has a
            // deep-task reward.
            if (RewardPageContext.hasDeepTaskReward(rewardPageContext.mAdTemplate)) {
                setDeepTaskText();
            }
        }
    };
    private ViewGroup rewardIconLayout;
    private ImageView rewardIcon;
    private ViewGroup deepTaskView;
    private TextView countDownText;
    
    private void bindRewardVerify() {
        RewardVerifyDispatcher.getInstance()
                .addListener(mRewardVerifyListener);
        rewardIconLayout.setVisibility(View.VISIBLE);
        // The deep-task view is shown only when hasDeepTaskReward is true for the template;
        // otherwise it is GONE.
        deepTaskView.setVisibility(RewardPageContext.hasDeepTaskReward(rewardPageContext.mAdTemplate) ?
                View.VISIBLE : View.GONE);
    }
    
    private void setDeepTaskText() {
        countDownText.setText(deepTaskTexts[2]);
    }
    
    private void notifyAdClick() {
        // Click item type 41 with the last touch coordinates; unlike the call button, both string
        // arguments are null.
        AdLogBuilder logBuilder = new AdLogBuilder().setTouchCoords(rewardPageContext.mRootContainer.getTouchCoords())
                .setClickItemType(41);
        RewardReporter
        .reportClick(
                this.rewardPageContext.mAdTemplate,
                null,
                null,
                logBuilder,
                this.rewardPageContext.mReportExtData);
        // Called after the report, so the listener always hears of the click second.
        this.rewardPageContext.mInteractionListener.onAdClicked();
    }
    
    @Override
    public final void onBind() {
        super.onBind();
        bindRewardVerify();
    }
    
    @Override
    public final void onPlayEnd() {
        RewardPageContext context = rewardPageContext;
        if (context.mPlayEndHandled) {
            // On an already handled play end, the deep-task view is hidden only when the ad info
            // asks for a landing page; nothing else changes.
            if (AdInfoUtils.shouldShowLandingPage(AdTemplateHelper.getAdInfo(context.mAdTemplate))) {
                deepTaskView.setVisibility(View.GONE);
            }
            return;
        }
        // Deep-task ads never show the icon here; before verification the hint uses index 1 if
        // mDeepTaskReached is set, else index 0, and after verification the text is left as the
        // verify listener set it.
        if (RewardPageContext.isDeepTaskAd(context.mAdTemplate) || RewardPageContext.isExtraDeepTaskAd(rewardPageContext.mAdTemplate)) {
            if (!rewardPageContext.hasRewardVerified()) {
                countDownText.setText(rewardPageContext.mDeepTaskReached ? deepTaskTexts[1] : deepTaskTexts[0]);
            }
            return;
        }
        // Other ads get the clickable icon only once the reward has been verified.
        if (!rewardPageContext.hasRewardVerified()) {
            return;
        }
        showRewardIcon();
    }
    
    @Override
    public final void onClick(final View v) {
        if (v == rewardIcon || v == rewardIconLayout) {
            // Click area 2 with confirmation turned off; the report runs only from the handler's
            // callback.
            AdClickHandler.handleClick(new AdClickHandler.AdConfirmParams(v.getContext()).setAdTemplate(rewardPageContext.mAdTemplate).setApkDownloadHelper(rewardPageContext.mApkDownloadHelper).setRequireConfirm(false).setClickArea(2).setOnAdClickListener(new AdClickHandler
            .OnAdClickListener() {
                @Override
                public final void onAdClicked() {
                    notifyAdClick();
                }
            }));
        }
    }
    
    @Override
    public final void onCreate() {
        super.onCreate();
        rewardIconLayout = (ViewGroup) findViewById(R.id.ksad_end_reward_icon_layout);
        rewardIcon = (ImageView) findViewById(R.id.ksad_end_reward_icon);
        deepTaskView = (ViewGroup) findViewById(R.id.ksad_detail_reward_deep_task_view_playend);
        countDownText = (TextView) findViewById(R.id.ksad_reward_deep_task_count_down_playend);
    }
    
    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Mirrors the addListener in bindRewardVerify, so the singleton dispatcher stops calling
        // this presenter after unbind.
        RewardVerifyDispatcher.getInstance().removeListener(mRewardVerifyListener);
        rewardIconLayout.setVisibility(View.GONE);
        rewardIcon.setVisibility(View.GONE);
        deepTaskView.setVisibility(View.GONE);
    }
    
    private void showRewardIcon() {
        // Each view is null-checked before it is shown and given this presenter as click listener,
        // so onClick can accept a tap on either one.
        ImageView rewardIcon = this.rewardIcon;
        if (rewardIcon != null) {
            rewardIcon.setVisibility(View.VISIBLE);
            this.rewardIcon.setOnClickListener(this);
        }
        ViewGroup rewardIconLayout = this.rewardIconLayout;
        if (rewardIconLayout != null) {
            rewardIconLayout.setOnClickListener(this);
            this.rewardIconLayout.setVisibility(View.VISIBLE);
        }
    }
}
