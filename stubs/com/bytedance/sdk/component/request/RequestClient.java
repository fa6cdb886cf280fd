// Stands in for the ad SDK class com.bytedance.sdk.component.request.RequestClient, which this repository does not hold: builds the requests of one client.
package com.bytedance.sdk.component.request;

import com.bytedance.sdk.component.cache3.UrlRequest;
import com.bytedance.sdk.component.net.client.ClientConfig;

import java.util.concurrent.TimeUnit;

public class RequestClient {
    public static void setupLogging() { }

    public UrlRequest newAsyncCall() { return new UrlRequest(new ClientConfig()); }

    public com.bytedance.sdk.component.cache3.DownloadCache newSyncCall() { return new com.bytedance.sdk.component.cache3.DownloadCache(new ClientConfig()); }

    public static class Builder {
        public Builder setConnectTimeout(long value, TimeUnit unit) { return this; }
        public Builder setReadTimeout(long value, TimeUnit unit) { return this; }
        public Builder setWriteTimeout(long value, TimeUnit unit) { return this; }
        public RequestClient build() { return new RequestClient(); }
    }
}
