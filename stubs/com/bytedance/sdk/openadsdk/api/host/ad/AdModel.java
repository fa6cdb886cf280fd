// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.api.host.ad.AdModel, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.host.ad;

public class AdModel {
}
