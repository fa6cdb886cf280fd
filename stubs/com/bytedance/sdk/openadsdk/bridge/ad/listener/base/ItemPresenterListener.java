// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.bridge.ad.listener.base.ItemPresenterListener, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.ad.listener.base;

import com.bytedance.sdk.openadsdk.widget.ad.presenter.ItemPresenter;
import java.util.List;
import java.util.function.Function;

public class ItemPresenterListener {
    public ItemPresenterListener(Function p0) { }
    public long getCreatedAt() { return 0L; }
    public void onAdsLoaded(List<ItemPresenter> p0) { }
    public void onError(int p0, String p1) { }
}
