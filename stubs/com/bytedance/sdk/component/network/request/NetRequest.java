// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.request.NetRequest (one request of the
// SDK: url, method, headers, body and cache setting), which this repository lacks: the members its callers read.
package com.bytedance.sdk.component.network.request;

import java.util.List;
import java.util.Map;

import okhttp3.Headers;

public class NetRequest {
    private String url;
    private String method;
    private Headers.Builder headers;
    private Map<String, List<String>> headerMap;
    private RewardIconPresenter body;
    private CacheConfig cacheConfig;

    public String getUrl() { return url; }

    public String getMethod() { return method; }

    public Headers.Builder getHeaders() { return headers; }

    public Map<String, List<String>> getHeaderMap() { return headerMap; }

    public RewardIconPresenter getBody() { return body; }

    public CacheConfig getCacheConfig() { return cacheConfig; }

    public static class CacheConfig {
        public boolean noCache;
    }
}
