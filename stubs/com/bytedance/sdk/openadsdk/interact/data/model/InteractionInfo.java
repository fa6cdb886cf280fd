// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.interact.data.model.InteractionInfo, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.interact.data.model;

public class InteractionInfo {
}
