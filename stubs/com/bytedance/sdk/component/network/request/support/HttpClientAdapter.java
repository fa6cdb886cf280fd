// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.request.support.HttpClientAdapter, which this repository lacks: the adapter over the OkHttp client.
package com.bytedance.sdk.component.network.request.support;

import com.bytedance.sdk.component.network.request.NetworkAdapter;

import okhttp3.OkHttpClient;

public class HttpClientAdapter implements NetworkAdapter {
    public final OkHttpClient client;

    public HttpClientAdapter(OkHttpClient client) {
        this.client = client;
    }
}
