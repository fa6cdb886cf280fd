// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.bridge.ad.listener.base.RewardIconPresenterListener, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.ad.listener.base;

import com.bytedance.sdk.openadsdk.widget.ad.presenter.RewardIconPresenter;
import java.util.function.Function;

public class RewardIconPresenterListener {
    public RewardIconPresenterListener(Function p0) { }
    public long getCreatedAt() { return 0L; }
    public void onAdLoaded(RewardIconPresenter p0) { }
    public void onAdUpdated(RewardIconPresenter p0) { }
    public void onError(int p0, String p1) { }
    public void onTimeout() { }
}
