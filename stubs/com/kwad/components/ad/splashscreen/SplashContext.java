// Stand-in for the state that the SDK's splash presenters share (the first commit lacks it): the ad shown and its click handling.
package com.kwad.components.ad.splashscreen;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdTemplate;

public class SplashContext {
    public AdTemplate mAdTemplate;

    // The SDK's click handling (landing page, app download) isn't here.
    public void handleAdClick(int type, Context context, int itemType, int area) {
    }
}
