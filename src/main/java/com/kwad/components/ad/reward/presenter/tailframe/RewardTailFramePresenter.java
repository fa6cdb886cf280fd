/*
 * Shows and reports clicks on the tail frame that appears when a reward video finishes playing,
 * and restores the video view when the presenter is unbound. onCreate finds the tail frame and
 * video views, and onBind registers the play-end, reward-verify and playable callbacks and builds
 * the end-card presenter. The play-end listener decides whether the frame is shown, and the verify
 * listener may initialize it earlier. Initialization runs at most once per the mTailFrameInited
 * flag, so every show or hide path goes through showTailFrameIfNeeded first.
 */
package com.kwad.components.ad.reward.presenter.tailframe;

import protect.runtime.strings.impl.core.StringTable;

import android.animation.LayoutTransition;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import com.kwad.components.ad.loader.AdLoadInfo;
import com.kwad.components.ad.reward.RewardPageContext;
import com.kwad.components.ad.reward.RewardVerifyManager;
import com.kwad.components.ad.reward.apkinfo.EndCardPresenter;
import com.kwad.components.ad.reward.listener.PlayEndPageAdapter;
import com.kwad.components.ad.reward.listener.PlayEndPageListener;
import com.kwad.components.ad.reward.listener.RewardVerifyListener;
import com.kwad.components.ad.reward.inset.AdReporter;
import com.kwad.components.ad.reward.monitor.RewardMonitor;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.widget.tailframe.TailFrameClickListener;
import com.kwad.components.ad.reward.widget.tailframe.TailFrameView;
import com.kwad.components.core.playable.PlayableCallbacks;
import com.kwad.components.core.video.DetailVideoView;
import com.kwad.components.core.webview.jshandler.WebResultHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.track.AdLogBuilder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.adinfo.TemplateInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.protect.strings.internal.StringDecoder;
import protect.runtime.helpers.impl.LogHelper;

public final class RewardTailFramePresenter extends BasePresenter implements WebResultHandler.JsResultListener {
    /**
     * Set only when the play-end callback passes all its checks; hideTailFrame does nothing unless
     * it is true.
     */
    private boolean mPlayEnded;
    /**
     * Marks that mTailFrameView.init has run; it is set only after init returns, so an init that
     * throws leaves it false and a later call retries.
     */
    private volatile boolean mTailFrameInited;
    private TailFrameView mTailFrameView;
    private AdInfo mAdInfo;
    private DetailVideoView mDetailVideoView;
    private Drawable mOriginalBackground;
    /**
     * Holds the latest JS result and feeds the first early-return check in onPlayEnded.
     */
    private boolean mVerifySuccess = false;
    /**
     * Integer.MIN_VALUE means no width was recorded, so onUnbind skips restoring it.
     */
    private int mOriginalWidth = Integer.MIN_VALUE;
    /**
     * Same sentinel rule as mOriginalWidth, applied to the texture view gravity in onUnbind.
     */
    private int mOriginalGravity = Integer.MIN_VALUE;
    @Nullable
    private AdLoadInfo mAdLoadInfo;
    private EndCardPresenter mEndCard;

    /**
     * Does nothing when the view has no layout params; setting them again makes the new width take
     * effect.
     */
    private void setVideoWidth(int i) {
        ViewGroup.LayoutParams layoutParams = mDetailVideoView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = i;
            mDetailVideoView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Reward verification can arrive before playback ends, so it initializes the frame without
     * making it visible; visibility is set only in showTailFrameWithListener.
     */
    private final RewardVerifyListener mRewardVerifyListener = new RewardVerifyListener() {
        @Override
        public final void onRewardVerify() {
            RewardTailFramePresenter.this.showTailFrameIfNeeded();
            if (mTailFrameView != null && RewardPageContext.shouldShowVerifiedTip(mAdTemplate)) {
                mTailFrameView.onRewardVerified();
            }
        }
    };

    private void showTailFrameIfNeeded() {
        if (!mTailFrameInited) {
            showTailFrame();
        }
    }

    private void showTailFrameWithListener() {
        showTailFrameIfNeeded();
        // A new click listener is set on every call, replacing any earlier one.
        mTailFrameView.setClickListener(new TailFrameClickListener() {
            @Override
            public final void onTailFrameClicked(boolean primary) {
                reportTailFrameAction(primary);
            }
        });
        mTailFrameView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a click log with the root container's touch coordinates, reports it for the current
     * template, then notifies the interaction listener.
     */
    private void reportTailFrameAction(boolean primary) {
        com.kwad.sdk.core.adlog.track.AdLogBuilder logBuilder = new AdLogBuilder().setTouchCoords(this.mCallerContext.mRootContainer.getTouchCoords());
        // A primary click reports item type 2 and any other click reports 153; for example,
        // onTailFrameClicked(false) logs 153.
        int i = 2;
        if (!primary) {
            i = 153;
        }
        logBuilder.setClickItemType(i);
        AdReporter.reportClick(this.mAdTemplate, StringDecoder.decode(new byte[]{}, 168), null, logBuilder, this.mCallerContext.mReportExtData);
        this.mCallerContext.mAdInteractionListener.onAdClicked();
    }

    /**
     * Compares the first material feature's size, so 720 wide by 1280 high gives true, and a
     * square material gives false.
     */
    private boolean isPortraitMaterial() {
        AdInfo.AdMaterialInfo.MaterialFeature firstMaterialFeatureOrEmpty = AdInfoUtils.getFirstMaterialFeatureOrEmpty(this.mAdInfo);
        return firstMaterialFeatureOrEmpty.height > firstMaterialFeatureOrEmpty.width;
    }

    private void showTailFrame() {
        Logger2.d(StringTable.decode(new byte[]{}, 35), StringTable.decode(new byte[]{}, 172));
        // The second argument is true only when the caller's screen orientation equals 0.
        this.mTailFrameView.init(this.getContext(), this.mCallerContext.mScreenOrientation == 0, this.isPortraitMaterial());
        this.mTailFrameInited = true;
    }

    /**
     * Runs only after playback has ended. It initializes the frame first if needed, so destroy
     * always acts on an initialized view, and then also hides the end card.
     */
    private void hideTailFrame() {
        if (this.mPlayEnded) {
            showTailFrameIfNeeded();
            this.mTailFrameView.destroy();
            this.mTailFrameView.setVisibility(View.GONE);
            this.mEndCard.hide();
        }
    }

    private PlayEndPageListener mPlayEndPageListener = new PlayEndPageAdapter() {

        @Override
        public final void onPlayEnded() {
            // Returns early only when all three hold: the template is invalid, the JS result was a
            // success, and the end card is not ready.
            if (!AdTemplateHelper.isTemplateValid(mAdTemplate) && mVerifySuccess
                    && !mCallerContext.isEndCardReady()) {
                return;
            }
            if (mCallerContext.mPlayEndBlocked || mCallerContext.mPlayEndHandled) {
                return;
            }
            // An AdLoadInfo that intercepts play end reverts this, and the caller context then
            // records the tail frame as skipped.
            mPlayEnded = true;
            if (mAdLoadInfo != null && mAdLoadInfo.interceptsPlayEnd()) {
                mPlayEnded = false;
            }
            mCallerContext.mTailFrameSkipped = !mPlayEnded;
            if (mPlayEnded) {
                if (mCallerContext.mAdLoadInfo != null) {
                    // Reports the time from the load timestamp to now, for example 5000 ms when
                    // the ad loaded five seconds before playback ended.
                    RewardMonitor.reportLoadDuration(mCallerContext.mAdTemplate,
                            mCallerContext.mMonitorInfo,
                            StringTable.decode(new byte[]{}, 16),
                            TemplateInfoHelper.getTemplateKey(mAdTemplate),
                            System.currentTimeMillis() - mCallerContext.mAdLoadInfo.getLoadTime(),
                            1);
                }
                showTailFrameWithListener();
            }
        }

        @Override
        public final int getPriority() {
            // Gives this listener a priority of -1 among the caller context's play-end listeners.
            return -1;
        }
    };

    @Override
    public final void onBind() {
        super.onBind();
        PlayableCallbacks playableCallbacks = this.mCallerContext.mPlayableCallbacks;
        if (playableCallbacks != null) {
            // Registers this presenter so onJsResult receives results and updates mVerifySuccess.
            playableCallbacks.addCallback(this);
        }
        this.mAdInfo = AdTemplateHelper.getAdInfo(this.mAdTemplate);
        this.mAdLoadInfo = this.mCallerContext.mAdLoadInfo;
        this.mCallerContext.addPlayEndPageListener(this.mPlayEndPageListener);
        RewardVerifyManager.getInstance().addRewardVerifyListener(this.mRewardVerifyListener);
        // mTailFrameView comes from onCreate, so onCreate must run before onBind.
        this.mTailFrameView.setCallerContext(this.mCallerContext);
        ViewStub viewStub = (ViewStub) this.findViewById(R.id.ksad_playend_native_jinniu);
        // Uses the view stub when the layout has one and otherwise falls back to an existing
        // end-card root view.
        if (viewStub != null) {
            this.mEndCard = new EndCardPresenter(this.mCallerContext, viewStub);
        } else {
            ViewGroup viewGroup = (ViewGroup) this.findViewById(R.id.ksad_reward_jinniu_end_card_root);
            this.mEndCard = new EndCardPresenter(this.mCallerContext, viewGroup);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.mTailFrameView = (TailFrameView) this.findViewById(R.id.ksad_video_tail_frame);
        this.mDetailVideoView = (DetailVideoView) this.findViewById(R.id.ksad_video_player);
        LayoutTransition layoutTransition = this.mDetailVideoView.getLayoutTransition();
        if (layoutTransition != null) {
            // Enables CHANGING animations so layout changes such as a width set by setVideoWidth
            // animate instead of jumping.
            layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        PlayableCallbacks playableCallbacks = this.mCallerContext.mPlayableCallbacks;
        if (playableCallbacks != null) {
            playableCallbacks.removeCallback(this);
        }
        // Listeners are removed so no later callback can reach this unbound presenter, and the
        // play-end listener is removed only after the frame has been hidden.
        RewardVerifyManager.getInstance().removeRewardVerifyListener(this.mRewardVerifyListener);
        this.hideTailFrame();
        this.mCallerContext.removePlayEndPageListener(this.mPlayEndPageListener);
        DetailVideoView detailVideoView = this.mDetailVideoView;
        if (detailVideoView != null) {
            // Each saved value is restored only when it was recorded, so a presenter that never
            // changed the video view leaves it untouched.
            if (this.mOriginalGravity != Integer.MIN_VALUE) {
                this.mDetailVideoView.updateTextureViewGravity(this.mOriginalGravity);
            }
            String tag = StringDecoder.decode(new byte[]{}, 198);
            LogHelper.logWithValue(new StringBuilder(StringTable.decode(new byte[]{}, 142)), this.mOriginalWidth, tag);
            if (this.mOriginalWidth != Integer.MIN_VALUE) {
                this.setVideoWidth(this.mOriginalWidth);
            }
            if (this.mOriginalBackground != null) {
                this.mDetailVideoView.setBackground(this.mOriginalBackground);
            }
        }
    }

    @Override
    public final void onJsResult(WebResultHandler.JsResult jsResult) {
        mVerifySuccess = jsResult.isSuccess();
    }
}
