// Stand-in for the SDK type com.kwad.sdk.core.adlog.c_2, which this repository lacks: the splash interaction's ad logs (ad logs are not sent here).
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class c_2 {
    public static void ca(AdTemplate template) {
    }

    public static void b(AdTemplate template, int itemType, Object extra) {
    }
}
