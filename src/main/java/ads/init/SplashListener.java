/*
 * Turns Baidu splash callbacks into a debug log line and an AdRequest.logEvent entry tagged with
 * the place id. Presenting the ad makes the container's splash layout visible. Dismissal, failure
 * and a closed landing page ask the container to remove its banner layout. Cache results are
 * ignored.
 */
package ads.init;

import app.ads.config.AdRequest;
import app.assets.Logger2;
import app.codec.StringDecoder;

import android.view.View;

import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.prirofen.BaiduAdapter;
import com.util.text.codec.StringCodec;

public class SplashListener implements SplashInteractionListener {
    public final String placeId;
    public final SplashContainer holder;

    @Override
    public void onAdCacheFailed() {
    }

    @Override
    public void onAdCacheSuccess() {
    }

    public SplashListener(SplashContainer holder, String placeId) {
        this.holder = holder;
        this.placeId = placeId;
    }

    @Override
    public void onAdPresent() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 219));
        AdRequest.logEvent(StringDecoder.decode(new byte[]{}, 23), AdRequest.AdEvent.PRESENT, this.placeId);
        // Requires holder.splashLayout to be set before the ad presents.
        this.holder.splashLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADLoaded() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringCodec.decode(new byte[]{}, 171));
        AdRequest.logEvent(StringDecoder.decode(new byte[]{}, 114), AdRequest.AdEvent.LOADED, this.placeId);
    }

    @Override
    public void onAdClick() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 43));
        AdRequest.logEvent(StringDecoder.decode(new byte[]{}, 64), AdRequest.AdEvent.CLICK, this.placeId);
    }


    @Override
    public void onAdDismissed() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 52));
        AdRequest.logEvent(StringDecoder.decode(new byte[]{}, 155), AdRequest.AdEvent.CLOSE, this.placeId);
        this.holder.removeAdView();
    }


    @Override
    public void onAdExposed() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringCodec.decode(new byte[]{}, 218));
        // Also logged as PRESENT, so one shown ad can produce two PRESENT events, one here and one
        // from onAdPresent.
        AdRequest.logEvent(StringCodec.decode(new byte[]{}, 200), AdRequest.AdEvent.PRESENT, this.placeId);
    }


    @Override
    public void onAdFailed(String reason) {
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringCodec.decode(new byte[]{}, 203) + reason);
        AdRequest.logEvent(StringDecoder.decode(new byte[]{}, 11), AdRequest.AdEvent.FAILED, this.placeId);
        // Failure clears the banner layout the same way dismissal does.
        this.holder.removeAdView();
    }


    @Override
    public void onAdSkip() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringCodec.decode(new byte[]{}, 68));
        // A skip is logged as CLOSE but removes no view itself, unlike onAdDismissed and
        // onLpClosed.
        AdRequest.logEvent(StringDecoder.decode(new byte[]{}, 168), AdRequest.AdEvent.CLOSE, this.placeId);
    }


    @Override
    public void onLpClosed() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringCodec.decode(new byte[]{}, 147));
        AdRequest.logEvent(StringDecoder.decode(new byte[]{}, 39), AdRequest.AdEvent.CLOSE, this.placeId);
        this.holder.removeAdView();
    }
}
