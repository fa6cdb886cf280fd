// Stand-in for the SDK class com.kwad.components.ad.splashscreen.presenter.BaseSplashPresenter, which this repository lacks: a presenter
// of the splash page, with the page's shared state.
package com.kwad.components.ad.splashscreen.presenter;

import com.kwad.components.ad.splashscreen.SplashContext;
import com.kwad.sdk.mvp.Presenter;

public class BaseSplashPresenter extends Presenter {
    public SplashContext splashContext;
}
