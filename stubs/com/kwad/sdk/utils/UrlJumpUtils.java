// Stand-in for the SDK type com.kwad.sdk.utils.UrlJumpUtils, which this repository lacks: whether a URL jumps out to an app (a scheme other than http and https) and whether jumps may leave the page.
package com.kwad.sdk.utils;

import android.content.Context;
import android.net.Uri;

public final class UrlJumpUtils {
    public static boolean isJumpAllowed(Context context) {
        return context != null;
    }

    public static boolean isJumpUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return scheme != null && !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme);
    }
}
