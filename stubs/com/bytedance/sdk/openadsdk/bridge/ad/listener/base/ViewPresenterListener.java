// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.bridge.ad.listener.base.ViewPresenterListener, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.ad.listener.base;

import com.bytedance.sdk.openadsdk.widget.ad.presenter.ViewPresenter;
import java.util.function.Function;

public class ViewPresenterListener {
    public ViewPresenterListener(Function p0) { }
    public long getCreatedAt() { return 0L; }
    public void onAdLoaded(ViewPresenter p0) { }
    public void onAdUpdated(ViewPresenter p0) { }
    public void onError(int p0, String p1) { }
    public void onTimeout() { }
}
