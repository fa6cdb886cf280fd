// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.core.ClientConfig (an HTTP client's settings:
// its interceptors and time-outs), which this repository lacks: only the members its callers use.
package com.bytedance.sdk.component.net.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ClientConfig {
    public List<Interceptor2> interceptors = new ArrayList<>();
    public long connectTimeout;
    public TimeUnit connectTimeoutUnit;
    public long readTimeout;
    public TimeUnit readTimeoutUnit;

    public ClientConfig() {
    }

    public ClientConfig(ClientConfigBuilder builder) {
        interceptors.addAll(builder.interceptors);
        connectTimeout = builder.connectTimeout;
        connectTimeoutUnit = builder.connectTimeoutUnit;
        readTimeout = builder.readTimeout;
        readTimeoutUnit = builder.readTimeoutUnit;
    }

    public static class ClientConfigBuilder {
        public final List<Interceptor2> interceptors = new ArrayList<>();
        public long connectTimeout;
        public TimeUnit connectTimeoutUnit;
        public long readTimeout;
        public TimeUnit readTimeoutUnit;
    }
}
