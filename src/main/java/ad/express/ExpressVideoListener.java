/*
 * Implements the express video callbacks with empty handlers except onClickRetry, which only logs;
 * ExpressAdLoadListener attaches a new instance to each loaded ad.
 */
package ad.express;

import android.util.Log;

import app.strings.cipher.StringCipher;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ads.headline.HeadlineAdAdapter;

public class ExpressVideoListener implements TTNativeExpressAd.ExpressVideoAdListener {
    /**
     * Playback events are ignored, so nothing reaches the ad request from here.
     */
    @Override
    public void onVideoAdStartPlay() {

    }

    @Override
    public void onVideoAdPaused() {

    }

    @Override
    public void onVideoAdContinuePlay() {

    }

    @Override
    public void onProgressUpdate(long current, long duration) {

    }

    @Override
    public void onVideoAdComplete() {

    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {

    }

    @Override
    public void onVideoLoad() {

    }

    @Override
    public void onClickRetry() {
        Log.d(HeadlineAdAdapter.TAG, StringCipher.decode(new byte[]{}, 100));
    }
}
