// Stand-in for the ad SDK's com.kwad.sdk.api.KsFeedAd: a loaded feed ad whose view is a plain placeholder.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsFeedAd extends KsBidAd {
    public View getFeedView(Context context) {
        return new View(context);
    }
}
