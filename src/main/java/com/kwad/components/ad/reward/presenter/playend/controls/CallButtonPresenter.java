/*
 * Shows a call button carrying the ad's phone number when playback ends, and turns a tap on it
 * into an ad click. onCreate looks up a left and a right button. onPlayEnd fills in and shows the
 * one that matches the screen orientation, unless the shared page context says play end is already
 * handled, and then reports an end-card show. A tap goes through the shared click handler, and
 * only the handler's callback reports the click and notifies the page's interaction listener.
 * onUnbind hides both buttons again.
 */
package com.kwad.components.ad.reward.presenter.playend.controls;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.report.RewardReporter;
import com.kwad.components.core.conversion.click.AdClickHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogModel;
import com.kwad.sdk.core.adlog.track.AdLogBuilder;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.obfuscator.strings.codec.StringDecoder;

public final class CallButtonPresenter extends BasePresenter implements View.OnClickListener, PlayEndListener {
    
    private TextView leftCallButton;
    private TextView rightCallButton;
    
    /**
     * Builds a click log with the root container's last touch coordinates and click item type 39,
     * then sends it with the ad template and the page's extra report data.
     */
    private void reportCallClick() {
        AdLogBuilder logBuilder = new AdLogBuilder().setTouchCoords(rewardPageContext.mRootContainer.getTouchCoords())
                .setClickItemType(39);
        RewardReporter.reportClick(rewardPageContext.mAdTemplate,
                StringDecoder.decode(new byte[]{}, 67),
                StringDecoder.decode(new byte[]{}, 65), logBuilder,
                rewardPageContext.mReportExtData);
    }
    
    /**
     * Runs after reportCallClick in the click callback, so the report is always sent before the
     * listener hears of the click.
     */
    private void notifyAdClick() {
        rewardPageContext.mInteractionListener.onAdClicked();
    }
    
    @Override
    public final void onBind() {
        super.onBind();
    }
    
    @Override
    public final void onPlayEnd() {
        // Play end was already handled by another path, so the call buttons stay hidden and no
        // show is reported.
        if (rewardPageContext.mPlayEndHandled) {
            return;
        }
        setupCallButtons();
    }
    
    @Override
    public final void onClick(final View v) {
        if (v == leftCallButton || v == rightCallButton) {
            // Confirmation is turned off and click area 1 is passed; the report and the listener
            // call happen only if the handler invokes onAdClicked.
            AdClickHandler.handleClick(new AdClickHandler.AdConfirmParams(v.getContext()).setAdTemplate(rewardPageContext.mAdTemplate).setApkDownloadHelper(rewardPageContext.mApkDownloadHelper).setRequireConfirm(false).setClickArea(1).setOnAdClickListener(new AdClickHandler
            .OnAdClickListener() {
                @Override
                public final void onAdClicked() {
                    reportCallClick();
                    notifyAdClick();
                }
            }));
        }
    }
    
    @Override
    public final void onCreate() {
        super.onCreate();
        // Later methods use these fields without null checks, so onCreate must run before
        // onPlayEnd, onClick or onUnbind.
        leftCallButton = (TextView) findViewById(R.id.ksad_end_left_call_btn);
        rightCallButton = (TextView) findViewById(R.id.ksad_end_right_call_btn);
    }
    
    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Both buttons are hidden on unbind, so the next play end starts with neither one showing.
        leftCallButton.setVisibility(View.GONE);
        rightCallButton.setVisibility(View.GONE);
    }
    
    private void reportEndCardShow() {
        // Show type 17 is reported once for each play end that sets up the buttons.
        AdLogModel.reportShow(rewardPageContext.mAdTemplate, 17, rewardPageContext.mReportExtData);
    }
    
    private void setupCallButtons() {
        // The number goes into the button text unchecked, so an empty number still leaves a
        // visible button.
        String tel = AdInfoHelper.getPhoneNumber(
                rewardPageContext.mAdTemplate);
        
        // Portrait uses the left button, every other orientation the right one
        if (rewardPageContext.mScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            rightCallButton.setVisibility(View.GONE);
            leftCallButton.setText(tel);
            leftCallButton.setVisibility(View.VISIBLE);
            leftCallButton.setOnClickListener(this);
        } else {
            // Only the button that is shown gets this presenter as its click listener.
            leftCallButton.setVisibility(View.GONE);
            rightCallButton.setText(tel);
            rightCallButton.setVisibility(View.VISIBLE);
            rightCallButton.setOnClickListener(this);
        }
        reportEndCardShow();
    }
}
