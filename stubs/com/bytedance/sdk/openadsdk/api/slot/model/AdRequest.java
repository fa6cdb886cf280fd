// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.slot.model.AdRequest, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.api.slot.model;

public class AdRequest {
}
