// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.request.support.HttpNetCall, which this repository lacks: one OkHttp call seen as the SDK's call.
package com.bytedance.sdk.component.network.request.support;

import com.bytedance.sdk.component.network.request.NetCall;

import okhttp3.Call;

public class HttpNetCall implements NetCall {
    public final Call call;

    public HttpNetCall(Call call) {
        this.call = call;
    }
}
