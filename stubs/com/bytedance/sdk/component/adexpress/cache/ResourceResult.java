// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.cache.ResourceResult (a cached web
// resource: where it was found and its response), which this repository lacks: only the members its callers use.
package com.bytedance.sdk.component.adexpress.cache;

import android.webkit.WebResourceResponse;

public class ResourceResult {
    private int type;
    private WebResourceResponse response;

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public void setStatus(int status) { setType(status); }

    public WebResourceResponse getResponse() { return response; }

    public void setResponse(WebResourceResponse response) { this.response = response; }
}
