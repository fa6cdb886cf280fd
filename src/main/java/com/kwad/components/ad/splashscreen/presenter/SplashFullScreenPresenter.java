/*
 * Makes the splash ad's full-screen action-bar view a click target: onCreate finds the view, and
 * onBind, which must run after it, shows the view and attaches a click helper only if the ad
 * allows full-screen clicks. Area clicks always report an ad click, while template clicks do so
 * only for full-screen ads.
 */
package com.kwad.components.ad.splashscreen.presenter;

import app.util3.AppUtils;

import android.view.View;

import com.kwad.components.ad.splashscreen.SplashUtils;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.widget.ViewClickHelper;
import com.kwad.sdk.widget.ViewClickListener;
import com.runtime.strings.codec.StringDecoder;

public final class SplashFullScreenPresenter extends BaseSplashPresenter implements ViewClickListener {

    private View fullScreenView;

    private boolean isFullScreenAd;

    @Override
    public final void onBind() {
        super.onBind();
        if (splashContext == null) {
            return;
        }
        // Cached here because onTemplateClick reads it later to decide whether a template click
        // counts.
        isFullScreenAd = com.kwad.sdk.core.response.adinfo.AdInfoHelper.isFullScreenAd(splashContext.mAdTemplate);

        boolean isFullClickEnable = SplashUtils.isFullScreenClickEnabled(AdTemplateHelper.getAdInfo(splashContext.mAdTemplate));
        // GONE when full-screen clicks are disabled, so the hidden layer takes no touches meant
        // for the views beneath it.
        fullScreenView.setVisibility(isFullClickEnable ? View.VISIBLE : View.GONE);

        if (isFullClickEnable) {
            // 全屏可点击
            new ViewClickHelper(fullScreenView.getContext(), fullScreenView, this);
        }
    }

    @Override
    public final void onAreaClick(View v) {
        splashContext.handleAdClick(1, v.getContext(), 53, 2);
    }

    @Override
    public final void onTemplateClick(View v) {
        AppUtils.logBoolAppend(new StringBuilder(StringDecoder.decode(new byte[]{}, 166)), isFullScreenAd, StringDecoder.decode(new byte[]{}, 135));
        if (!isFullScreenAd) {
            return;
        }
        // Differs from the area-click report only in passing 153 instead of 53.
        splashContext.handleAdClick(1, v.getContext(), 153, 2);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        fullScreenView = findViewById(R.id.ksad_splash_actionbar_full_screen);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }
}
