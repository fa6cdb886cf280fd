/*
 * Shows the end-screen close button after playback ends, at once or after a delay, and sends a tap
 * on it either to a global close notification or to the video-completed handling. onBind reads
 * from the ad info whether closing is allowed. onPlayEnd runs the shared runnable directly or
 * posts it to the UI thread. The runnable fades the button in unless the activity is gone or
 * closing is restricted. onUnbind hides the button and cancels any pending post, so a delayed show
 * cannot run after unbind.
 */
package com.kwad.components.ad.reward.presenter.playend.controls;

import app.util3.AppUtils;

import android.view.View;

import com.kwad.components.ad.reward.RewardCloseNotifier;
import com.kwad.components.ad.reward.RewardPageContext;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdStyleHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.utils.ExceptionUtils;
import com.obfuscator.strings.codec.StringDecoder;

public final class CloseButtonPresenter extends BasePresenter implements View.OnClickListener, PlayEndListener {
    /**
     * Set in onBind; when true together with the context's restricted flag, the button stays
     * hidden.
     */
    private boolean isCloseAllowed;
    private final Runnable closeRunnable = new Runnable() {
        @Override
        public void run() {
            // A delayed post can run after the activity has begun finishing; the view is then left
            // untouched.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            showCloseButton();
        }
    };
    private View closeButton;
    
    
    private void showCloseButton() {
        String tag = StringDecoder.decode(new byte[]{}, 142);
        // Logs the restricted flag and isCloseAllowed under the tag before deciding.
        AppUtils.logBoolAppend(new StringBuilder(StringDecoder.decode(new byte[]{}, 103)).append(rewardPageContext.mCloseRestricted)
                .append(StringDecoder.decode(new byte[]{}, 243)), isCloseAllowed, tag);
        // Both flags must be true to skip; for example, restricted true and allowed false still
        // shows the button.
        if (rewardPageContext.mCloseRestricted && isCloseAllowed) {
            return;
        }
        // Fade the close button in
        closeButton.setVisibility(View.VISIBLE);
        // Starts fully transparent so the 500 ms fade to opaque is seen even if the view was
        // visible before.
        closeButton.setAlpha(0.0F);
        closeButton.animate().alpha(1.0F).setDuration(500L).start();
    }
    
    @Override
    public final void onBind() {
        super.onBind();
        isCloseAllowed = AdStyleHelper.isCloseAllowed(
                AdTemplateHelper.getAdInfo(rewardPageContext.mAdTemplate));
    }
    
    @Override
    public final void onPlayEnd() {
        RewardPageContext context = rewardPageContext;
        if (context.mPlayEndHandled) {
            return;
        }
        long closeButtonDelayShowTime = context.mCloseButtonDelayShowTime;
        // A zero delay runs the runnable on the current thread at once; any other value, negative
        // included, is handed to runOnUiThreadDelay.
        if (closeButtonDelayShowTime == 0) {
            closeRunnable.run();
        } else {
            ExceptionUtils.runOnUiThreadDelay(closeRunnable, closeButtonDelayShowTime);
        }
    }
    
    @Override
    public final void onClick(final View v) {
        if (v == closeButton) {
            PlayableSource playableSource = rewardPageContext.getPlayableSource();
            // Four pendant or action-bar playable sources trigger the global close notification; a
            // null or any other source falls back to video-completed handling on the page context.
            if (playableSource != null
                    && (playableSource.equals(PlayableSource.PENDANT_CLICK_NOT_AUTO) ||
                    playableSource.equals(PlayableSource.PENDANT_CLICK_AUTO)
                    || playableSource.equals(PlayableSource.PENDANT_AUTO)
                    || playableSource.equals(PlayableSource.ACTIONBAR_CLICK))) {
                RewardCloseNotifier.getInstance().notifyCloseClick();
            } else {
                RewardPresenterHelper.handleVideoCompleted(rewardPageContext);
            }
        }
    }
    
    @Override
    public final void onCreate() {
        super.onCreate();
        closeButton = findViewById(R.id.ksad_end_close_btn);
        // The listener is set once at creation; visibility alone decides whether the button can be
        // tapped.
        closeButton.setOnClickListener(this);
    }
    
    @Override
    public final void onUnbind() {
        super.onUnbind();
        closeButton.setVisibility(View.GONE);
        ExceptionUtils.cancelOnUiThread(closeRunnable);
    }
}
