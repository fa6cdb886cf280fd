// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.loader.ExpressLoadCallback, which this repository lacks: a plain class with only the members its callers use.
// The listener of one express ad request: a response goes to AdLoader.deliverExpressResult, an error to the host's callback and the load report.
package com.bytedance.sdk.openadsdk.core.component.loader;

import android.content.Context;

import com.bytedance.sdk.openadsdk.bridge.ad.load.listener.AdRenderCallback;
import com.bytedance.sdk.openadsdk.core.AdRequester;
import com.bytedance.sdk.openadsdk.core.settings.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings.ReportData;

public class ExpressLoadCallback implements AdRequester.LoadListener {
    private AdLoader loader;
    private AdRenderCallback callback;
    private Context context;
    private com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest request;
    private long startTime;

    public ExpressLoadCallback() { }
    public ExpressLoadCallback(Object p0, com.bytedance.sdk.openadsdk.bridge.ad.load.listener.AdRenderCallback p1, android.content.Context p2, com.bytedance.sdk.openadsdk.api.ad.request.AdRequest p3, long p4) { callback = p1; context = p2; startTime = p4; }
    public ExpressLoadCallback(AdLoader loader, AdRenderCallback callback, Context context, com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest request, long startTime) {
        this.loader = loader;
        this.callback = callback;
        this.context = context;
        this.request = request;
        this.startTime = startTime;
    }

    @Override
    public void onError(int code, String message, ReportData data) {
        if (callback != null) callback.onError(code, message);
        if (data != null) {
            data.setCount(code);
            data.setName(message);
            ReportData.report(data);
        }
    }

    @Override
    public void onSuccess(AdResponse response, ReportData data) {
        if (loader != null && response != null) {
            AdLoader.deliverExpressResult(loader, response, context, request, startTime, callback, data);
        }
    }
}
