// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.model.ad.RewardIconPresenter, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.api.model.ad;

public class RewardIconPresenter {
}
