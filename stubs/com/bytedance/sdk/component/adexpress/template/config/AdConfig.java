// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.adexpress.template.config.AdConfig (the host's material settings), which this repository lacks: only the members its callers use.
package com.bytedance.sdk.component.adexpress.template.config;

import com.bytedance.sdk.component.cache3.UrlRequest;

public interface AdConfig {
    String getDefaultHost();

    UrlRequest createRequest();

    int getMaxCacheCount();

    // The host names no folder of its own: the material loader then keeps each material's own folder.
    default String getCacheDir() { return ""; }
}
