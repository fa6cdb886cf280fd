// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.request.ClientConfig (a client that turns
// the SDK's requests into calls), which this repository lacks: the members its subclass overrides. It is the other
// version's name of com.bytedance.sdk.component.net.core.ClientConfig, so it extends it.
package com.bytedance.sdk.component.network.request;

import okhttp3.OkHttpClient;

public abstract class ClientConfig extends com.bytedance.sdk.component.net.core.ClientConfig {
    public ClientConfig(OkHttpClient.Builder builder) {
    }

    public abstract NetworkAdapter getAdapter();

    public abstract NetCall buildRequest(NetRequest request);
}
