// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdInfo, which this repository lacks: another version's name of the ad model (AdModel).
package com.bytedance.sdk.openadsdk.core.settings;

public class AdInfo extends AdModel {
}
