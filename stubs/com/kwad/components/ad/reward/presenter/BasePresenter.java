// Stand-in for the SDK class com.kwad.components.ad.reward.presenter.BasePresenter, which this repository lacks: a presenter of the
// reward page, with the page's shared state (its presenters name it mCallerContext, rewardPageContext or pageContext).
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardPageContext;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.Presenter;

public class BasePresenter extends Presenter {
    public RewardPageContext mCallerContext;
    public RewardPageContext rewardPageContext;
    public RewardPageContext pageContext;
    public AdTemplate mAdTemplate;
    public final ListenerHolder mListenerHolder = new ListenerHolder();

    // The page's listeners of its ad prefetch.
    public static class ListenerHolder {
        private final java.util.List<com.kwad.components.core.prefetch.AdPrefetcher.PrefetchCallback> listeners =
                new java.util.concurrent.CopyOnWriteArrayList<>();

        public java.util.List<com.kwad.components.core.prefetch.AdPrefetcher.PrefetchCallback> getListeners() {
            return listeners;
        }
    }

    public void bind(RewardPageContext context) {
        mCallerContext = context;
        rewardPageContext = context;
        pageContext = context;
        mAdTemplate = context.mAdTemplate;
        onBind();
    }
}
