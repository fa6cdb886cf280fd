// Stand-in for the ad SDK's com.kwad.sdk.api.KsDrawAd: a loaded draw ad whose view is a plain placeholder.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsDrawAd extends KsBidAd {
    public View getDrawView(Context context) {
        return new View(context);
    }
}
