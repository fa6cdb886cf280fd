// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.CacheRequest, which this repository lacks: a cached splash ad as the splash controllers hand it on (its response and model).
package com.bytedance.sdk.openadsdk.core.settings;

public class CacheRequest extends AdBundle {
    private AdResponse response;
    private AdModel model;
    public CacheRequest() { }
    public CacheRequest(AdResponse response, AdModel model, Object extra) { this.response = response; this.model = model; }
    @Override public AdModel getAdModel() { return model; }
    @Override public AdResponse getResponse() { return response; }
    public AdResponse getRawResponse() { return response; }
}
