// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.core.call.impl.UrlConnectionClient, which
// this repository lacks: the HttpURLConnection client; its calls are the SDK's RealCall, run by one Dispatcher2.
package com.bytedance.sdk.component.net.core.call.impl;

import com.bytedance.sdk.component.net.call.impl.Dispatcher2;
import com.bytedance.sdk.component.net.call.impl.RealCall;
import com.bytedance.sdk.component.net.core.Call;
import com.bytedance.sdk.component.net.core.ClientConfig;
import com.bytedance.sdk.component.net.core.Request;

public class UrlConnectionClient extends ClientConfig {
    private final Dispatcher2 dispatcher = new Dispatcher2();

    public UrlConnectionClient(ClientConfigBuilder builder) {
        super(builder);
    }

    public Call newCall(Request request) {
        request.client = this;
        return new RealCall(request, dispatcher);
    }
}
