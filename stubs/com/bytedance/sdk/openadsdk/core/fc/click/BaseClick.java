// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.click.BaseClick, which this repository lacks: the base of a click action, holding its ad, tag and click state.
package com.bytedance.sdk.openadsdk.core.fc.click;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class BaseClick {
    protected Context context;
    protected AdModel adModel;
    protected String tag;
    protected boolean isAppAd;
    protected final AtomicInteger clickState = new AtomicInteger();
    protected final AtomicBoolean forceFallback = new AtomicBoolean();
    protected boolean fallbackReported;

    public boolean openDeepLink() { return false; }
    public BaseClick() { }
    public BaseClick(Context context, Object adModel, String tag, boolean isAppAd) {
        this.context = context;
        this.adModel = adModel instanceof AdModel ? (AdModel) adModel : null;
        this.tag = tag;
        this.isAppAd = isAppAd;
    }

    public Context getContext() { return context; }

    protected Map<String, Object> buildEventExtra(String url) { return new HashMap<>(); }

    protected boolean isEventHandled(String tag, String label, AdModel adModel) { return false; }

    protected void reportFailure(AdModel adModel, String tag, String label, Throwable th) {
        AdEventReporter.reportError(adModel, tag, label, th);
    }
}
