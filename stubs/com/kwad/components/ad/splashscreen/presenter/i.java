// Stand-in for the SDK type com.kwad.components.ad.splashscreen.presenter.i, which this repository lacks: the base of the splash interaction presenters: the splash page's state DN; its views are made when the presenter is created.
package com.kwad.components.ad.splashscreen.presenter;

import com.kwad.components.ad.splashscreen.SplashContext;
import com.kwad.sdk.mvp.Presenter;

public class i extends Presenter {
    public SplashContext DN;

    public void bind(SplashContext context) {
        this.DN = context;
        onBind();
        J();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
    }

    public void J() {
    }

    public void initView() {
    }
}
