// Stand-in for the SDK type com.kwad.components.ad.interstitial.presenter.InterstitialPresenter, which this repository lacks: a presenter of the interstitial page, with the page's state.
package com.kwad.components.ad.interstitial.presenter;

import com.kwad.sdk.mvp.Presenter;

public class InterstitialPresenter extends Presenter {
    public InterstitialCallerContext callerContext;

    public void bind(InterstitialCallerContext context) {
        this.callerContext = context;
        onBind();
        onBindBridge();
    }

    public void onBindBridge() {
    }
}
