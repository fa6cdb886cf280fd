// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.widget.ad.presenter.RewardIconPresenter, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.widget.ad.presenter;

public class RewardIconPresenter {
}
