// Stand-in for the SDK interface com.kwad.components.ad.splashscreen.widget.SkipViewWidget, which this repository lacks: a splash
// skip button with its countdown.
package com.kwad.components.ad.splashscreen.widget;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.response.model.AdInfo;

public interface SkipViewWidget {
    void bindData(SplashSkipViewModel model, AdInfo adInfo);

    void setOnViewListener(SkipView.OnViewListener listener);

    int measureWidth(int textLength);

    void resume(AdInfo adInfo);

    void pause(AdInfo adInfo);

    void release();
}
