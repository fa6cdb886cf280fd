// Stand-in for the SDK class com.kwad.sdk.core.webview.offline.model.ResourceInfo, which this repository lacks: a resource of an
// offline package (status, type, file, headers); its JSON is read by the SDK's WebViewResponseInfoParser.
package com.kwad.sdk.core.webview.offline.model;

import com.kwad.sdk.core.json.parser.WebViewResponseInfoParser;

public class ResourceInfo implements com.kwad.sdk.core.JsonModel {
    public String contentEncoding;
    public String filePath;
    public String host;
    public String mimeType;
    public String requestUrl;
    public WebViewResponseDetail responseDetail;
    // The cache headers served with the resource (none are kept in the package's manifest here).
    public CacheHeaders cacheHeaders = new CacheHeaders();
    public int status;

    public ResourceInfo() {
    }

    @Override
    public void parseJson(org.json.JSONObject json) {
        new WebViewResponseInfoParser().parseJson(this, json);
    }

    public static class CacheHeaders {
        public String cacheControl;
        public String eTag;
        public String lastModified;
    }
}
