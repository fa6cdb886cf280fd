package adapter.kuaishou.impl.agent;

import app.ads.config.AdRequest;
import app.ads.core.view.FeedAdHolder;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

/** Load result of a Kuaishou template feed ad: puts the ad's view in the holder and hands the holder to the request. */
public class KsConfigFeedListener implements KsLoadManager.FeedAdListener {
    private final AdRequest adRequest;
    private final FeedAdHolder holder;

    public KsConfigFeedListener(AdRequest adRequest, FeedAdHolder holder) {
        this.adRequest = adRequest;
        this.holder = holder;
    }

    @Override
    public void onError(int code, String message) {
        adRequest.notifyLoadFailed(String.valueOf(code), message);
    }

    @Override
    public void onFeedAdLoad(List<KsFeedAd> ads) {
        if (ads == null || ads.isEmpty()) {
            adRequest.notifyLoadFailed("", "no ad");
            return;
        }
        KsFeedAd ad = ads.get(0);
        holder.setAdView(ad.getFeedView(holder.getContext()));
        if (adRequest.isBidding()) {
            adRequest.setEcpm(ad.getECPM());
        }
        adRequest.onAdLoaded(holder);
    }
}
