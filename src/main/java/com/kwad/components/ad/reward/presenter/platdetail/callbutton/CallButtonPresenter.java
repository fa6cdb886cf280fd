/*
 * Shows a call button on a reward ad's detail view once video playback passes a threshold from the
 * ad info, and reports a click when it is tapped. onCreate finds the button, onBind reads the
 * threshold and registers a progress listener on the shared video player, and onUnbind removes
 * that listener and hides the button. On the first progress value at or above the threshold, the
 * button gets its text, is made visible, gets its click handler and posts an action to the caller
 * context.
 */
package com.kwad.components.ad.reward.presenter.platdetail.callbutton;

import app.codec.StringDecoder;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.components.core.video.MediaPlayProgressListener;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.utils.Task;

public final class CallButtonPresenter extends BasePresenter implements View.OnClickListener {
    private TextView callButton;
    /**
     * Threshold read from the ad template at bind time and compared with each value passed to
     * checkProgress.
     */
    private long callShowTime;
    private ApkDownloadHelper mApkDownloadHelper;
    private MediaPlayProgressListener mPlayListener = new MediaPlayProgressListener() {
        @Override
        public final void onMediaPlayProgress(long position, long duration) {
            CallButtonPresenter.this.checkProgress(duration);
        }
    };

    private void initData() {
        this.mApkDownloadHelper = this.mCallerContext.mApkDownloadHelper;
        this.callShowTime = AdInfoHelper.getCallButtonShowTime(this.mAdTemplate);
        // Registered after callShowTime is set, since each callback compares against it.
        this.mCallerContext.mVideoPlayer.addVideoProgressListener(this.mPlayListener);
    }

    private void showCallButton() {
        // 0 is View.VISIBLE, so later progress callbacks return here without resetting the text or
        // sending the action again.
        if (this.callButton.getVisibility() == 0) {
            return;
        }
        String buttonText = AdInfoHelper.getCallButtonText(this.mAdTemplate);
        this.callButton.setText(buttonText);
        this.callButton.setVisibility(0);
        this.callButton.setOnClickListener(this);
        // Sends the call action once the button has been shown
        this.callButton.post(new Task() {
            @Override
            public final void doTask() {
                CallButtonPresenter.this.sendCallAction();
            }
        });
    }

    private void sendCallAction() {
        this.mCallerContext.sendAction(StringDecoder.decode(new byte[]{}, 89));
    }

    private void checkProgress(long progress) {
        // With a threshold of 5000, a value of 4999 does nothing and 5000 or more shows the
        // button.
        if (progress >= this.callShowTime) {
            showCallButton();
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        initData();
    }

    @Override
    public final void onClick(View view) {
        // Only clicks on the call button are reported, passing the player's play duration at click
        // time.
        if (view == this.callButton) {
            this.mCallerContext.reportAdClick(1, view.getContext(), 40, 1, this.mCallerContext.mVideoPlayer.getPlayDuration());
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.callButton = (TextView) findViewById(R.id.ksad_detail_call_btn);
        this.callButton.setContentDescription(StringDecoder.decode(new byte[]{}, 251));
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        this.mCallerContext.mVideoPlayer.removeVideoProgressListener(this.mPlayListener);
        // 8 is View.GONE, so after the next bind showCallButton runs again once the threshold is
        // reached.
        this.callButton.setVisibility(8);
    }
}
