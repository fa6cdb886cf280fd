// Stand-in for the SDK class com.kwad.components.ad.KsAdLoadManager, which this repository lacks: starts ad requests through the
// LoaderManager and keeps the loaded ads in the weak in-memory cache that the cache load strategy checks.
package com.kwad.components.ad;

import com.kwad.components.core.cache.LoaderManager;
import com.kwad.components.core.cache.WeakAdCache;
import com.kwad.components.core.request.model.AdRequest;

import java.util.List;

public class KsAdLoadManager {
    private static final KsAdLoadManager INSTANCE = new KsAdLoadManager();

    public static KsAdLoadManager getInstance() {
        return INSTANCE;
    }

    public void loadAd(AdRequest request) {
        LoaderManager.getInstance().load(request);
    }

    public void addAds(List<?> ads) {
        for (Object ad : ads) {
            WeakAdCache.getInstance().add(ad);
        }
    }

    public void cacheAds(List<?> ads) {
        addAds(ads);
    }
}
