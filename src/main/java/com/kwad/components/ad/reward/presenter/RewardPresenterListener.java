/*
 * On bind, starts an aggregation prefetch for the ad's scene when local config enables it,
 * registering itself as the prefetch callback. Results come back through the PrefetchCallback
 * methods. Loaded templates are cached under the first template's key and value, then passed to
 * the listeners in mListenerHolder; errors and request results are forwarded to those listeners
 * directly.
 */
package com.kwad.components.ad.reward.presenter;

import app.runtime.logging.helper.LogHelper;
import app.runtime.text.codec.alt.AltStringDecoder;

import androidx.annotation.Nullable;

import com.app.codec.strings.StringDecoder;
import com.kwad.components.core.prefetch.AdPrefetcher;
import com.kwad.components.core.prefetch.TemplateWrapper;
import com.kwad.sdk.core.response.adinfo.AdCacheUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.local.LocalConfig;

import java.util.List;

public final class RewardPresenterListener extends BasePresenter implements AdPrefetcher.PrefetchCallback {

    @Override
    public void onBind() {
        super.onBind();
        boolean isPrefetchEnabled = LocalConfig.isPrefetchEnabled();
        String tag = AltStringDecoder.decode(new byte[]{}, 140);
        LogHelper.logBoolean(new StringBuilder(AltStringDecoder.decode(new byte[]{}, 196)), isPrefetchEnabled, tag);
        
        SceneImpl adScene = mAdTemplate.mAdScene;
        // Prefetch needs both a scene on the template and the config flag; otherwise it is not
        // started here.
        if (adScene != null && isPrefetchEnabled) {
            AdPrefetcher.prefetchAggregation(adScene, this);
        }
    }

    @Override
    public void onTemplatesLoaded(@Nullable List<TemplateWrapper> templates) {
        // Null or empty results are dropped and listeners are not told.
        if (templates == null || templates.size() == 0) {
            return;
        }
        
        Logger.d(StringDecoder.decode(new byte[]{}, 31),
                StringDecoder.decode(new byte[]{}, 49) + templates.size());
        // Only the first template decides whether to cache and supplies the key and value.
        AdTemplate adTemplate = templates.get(0).getAdTemplate();
        boolean canCache = AdCacheUtils.shouldSave(adTemplate);
        List<AdPrefetcher.PrefetchCallback> listeners = mListenerHolder.getListeners();
        
        // Listeners hear about loaded templates only when the first one can be cached; otherwise
        // the result is dropped silently.
        if (canCache) {
            LocalConfig.saveTemplateState(
                    AdCacheUtils.getCacheKey(adTemplate),
                    AdCacheUtils.getCacheValue(adTemplate)
            );
            if (listeners != null) {
                for (AdPrefetcher.PrefetchCallback callback : listeners) {
                    callback.onTemplatesLoaded(templates);
                }
            }
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        List<AdPrefetcher.PrefetchCallback> listeners = mListenerHolder.getListeners();
        if (listeners != null) {
            for (AdPrefetcher.PrefetchCallback callback : listeners) {
                callback.onError(errorCode, errorMsg);
            }
        }
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
    }

    @Override
    public void onRequestResult(int resultCode) {
        List<AdPrefetcher.PrefetchCallback> listeners = mListenerHolder.getListeners();
        if (listeners != null) {
            for (AdPrefetcher.PrefetchCallback callback : listeners) {
                callback.onRequestResult(resultCode);
            }
        }
    }
}
