// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.net.client.NetCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.net.client;

public class NetCallback {
    public void onFailure(com.bytedance.sdk.component.net.client.NetCall p0, java.io.IOException p1) {  }
    public void onResponse(com.bytedance.sdk.component.net.client.NetCall p0, com.bytedance.sdk.component.net.client.NetResponse p1) throws java.io.IOException {  }
}
