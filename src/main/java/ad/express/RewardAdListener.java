/*
 * Bridges the reward-video SDK's interaction callbacks to an AdRequest and to shared state on a
 * RewardVideoLoader. The loader's hasPreloaded flag records whether the video finished or the
 * reward was verified. onVideoComplete and onRewardVerify set it, onSkippedVideo reads it, and
 * onAdClose reads and clears it to choose between a normal close and a failure report. Show, bar
 * click and reward are passed on to the request, and a close also removes the request's cache
 * entry and releases the request.
 */
package ad.express;

import android.os.Bundle;
import android.widget.Toast;

import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.assets.Logger2;
import app.config2.IniConfigStore;
import app.text.codec.cipher.impl.StringCipher;
import app.text.format.log.builder.LogFormatter;
import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.common.text.decode.StringDecoder;

public class RewardAdListener implements TTRewardVideoAd.RewardAdInteractionListener {

    /**
     * Shared loader whose hasPreloaded flag and adCache this listener reads and changes.
     */
    public final RewardVideoLoader adSession;
    public final AdRequest presenter;
    public final TTRewardVideoAd rewardAd;

    @Override
    public void onAdShow() {
        // The request is notified first, then the show event is reported and the request's params
        // are sent as a report.
        presenter.onShown();

        //上报
        Inspent.tjShowEvent(presenter);
        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 156));
        IniConfigStore.sendReport(presenter.getParams());

    }

    @Override
    public void onAdVideoBarClick() {
        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 227) + rewardAd.getInteractionType());
        // A short toast appears only when the interaction type is 3; the request is told of the
        // click in every case.
        if (rewardAd.getInteractionType() == 3) {
            Toast.makeText(AdManager.getInstance().getApplication(), StringCipher.decode(new byte[]{}, 125), Toast.LENGTH_SHORT).show();

        }

        presenter.onBarClicked();
    }

    @Override
    public void onAdClose() {
        Logger2.logDebug(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 200));
        // A close counts as finished only if hasPreloaded was set by onVideoComplete or by a
        // verified reward. The flag is then reset so the next ad starts unset.
        if (adSession.hasPreloaded) {
            presenter.closeAd();
            adSession.hasPreloaded = false;
        } else {
            presenter.reportFailure("",  StringDecoder.decode(new byte[]{}, 200));
        }
        // Cleanup runs on both branches: the cache entry keyed by the request's ad key is removed
        // and the request is released.
        adSession.adCache.remove(presenter.getAdKey());
        presenter.release();

    }

    @Override
    public void onVideoComplete() {
        // Marks the session as finished, so a later close ends normally and a skip reports no
        // failure.
        adSession.hasPreloaded = true;
        Logger2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 148));
    }

    @Override
    public void onVideoError() {
        Logger2.logDebug(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 130));
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        StringBuilder builder = new StringBuilder();
        LogFormatter.appendBoolean(new byte[]{}, 180, builder, rewardVerify);
        LogFormatter.appendInt(new byte[]{}, 42, builder, rewardAmount);
        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, builder.append(StringDecoder.decode(new byte[]{}, 227)).append(rewardName).toString());
        // Overwrites the flag with the verify result, so a failed verification after
        // onVideoComplete clears it again.
        adSession.hasPreloaded = rewardVerify;
        if (rewardVerify) {
            presenter.onRewardEarned();
        }
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        StringBuilder builder = new StringBuilder();
        LogFormatter.appendBoolean(new byte[]{}, 215, builder, isRewardValid);
        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, builder.append(StringDecoder.decode(new byte[]{}, 238)).append(rewardType).toString());

    }

    @Override
    public void onSkippedVideo() {
        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 17));
        // A skip before completion or a verified reward reports a failure and shows a toast;
        // otherwise the skip is only logged.
        if (!adSession.hasPreloaded) {
            presenter.reportFailure("", StringDecoder.decode(new byte[]{}, 60));
            Toast.makeText(AdManager.getInstance().getApplication(), StringCipher.decode(new byte[]{}, 223), Toast.LENGTH_SHORT).show();
        }
    }

    public RewardAdListener(RewardVideoLoader adSession, AdRequest presenter, TTRewardVideoAd rewardAd) {
        this.adSession = adSession;
        this.presenter = presenter;
        this.rewardAd = rewardAd;
    }
}
