// Stand-in for the SDK class com.kwad.components.ad.reward.g, which this repository lacks: the reward page's caller context
// (its ad, ad result and root view, and whether the reward was already given).
package com.kwad.components.ad.reward;

import android.content.Context;
import android.view.ViewGroup;

public class g extends com.kwad.sdk.mvp.a {
    public com.kwad.sdk.core.response.model.AdResultData mAdResultData;
    public ViewGroup mRootContainer;

    public g() {
    }

    public boolean gm() { return false; }

    // A click on one of the page's items (the conversion isn't rebuilt here).
    public void a(int clickType, Context context, int itemId, int sceneId) { }
}
