// Stand-in for the bundled ad SDK's network client factory (AdConfigHolder.getNetClient()), which this repository lacks: hands out the cache3 requests over one client configuration.
package com.bytedance.sdk.openadsdk.core.network;

import com.bytedance.sdk.component.cache3.BytesRequest;
import com.bytedance.sdk.component.cache3.DownloadCache;
import com.bytedance.sdk.component.cache3.HttpCall;
import com.bytedance.sdk.component.cache3.UrlRequest;
import com.bytedance.sdk.component.net.client.ClientConfig;

public class NetClient {
    private final ClientConfig config = new ClientConfig();
    public UrlRequest newRequest() { return new UrlRequest(config); }
    public UrlRequest createRequest() { return newRequest(); }
    public com.bytedance.sdk.component.net.http.ClientConfig getClient() { return new com.bytedance.sdk.component.net.http.ClientConfig(); }
    public HttpCall newPostCall() { return new HttpCall(config); }
    public DownloadCache newDownloadCache() { return new DownloadCache(config); }
    public BytesRequest newBytesRequest() { return new BytesRequest(config); }
    public com.bytedance.sdk.component.network.download.DownloadRequest newDownloadRequest() { return new com.bytedance.sdk.component.network.download.DownloadRequest(); }
}
