// Stand-in for the SDK type com.kwad.sdk.core.response.b.d, which this repository lacks: whether an ad's splash page acts on a tap.
package com.kwad.sdk.core.response.b;

import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class d {
    public static boolean ea(AdTemplate template) {
        return b.ea(AdInfoHelper.getAdInfo(template));
    }
}
