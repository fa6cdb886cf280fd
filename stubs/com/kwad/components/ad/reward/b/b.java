// Stand-in for the SDK class com.kwad.components.ad.reward.b.b, which this repository lacks: the order-coupon dialog of the
// reward page; its layout isn't in this repository, so no dialog shows here.
package com.kwad.components.ad.reward.b;

import android.app.Activity;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class b {
    public static void a(Activity activity, AdTemplate template, a listener, int[] center) {
    }

    public interface a {
        void hj();
    }
}
