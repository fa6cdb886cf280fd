// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.mediation.MediationNativeManagerDefault, which this repository lacks: a plain class with only the members its callers use.
// The mediation manager of a native ad that no mediation serves.
package com.bytedance.sdk.openadsdk.mediation;

public class MediationNativeManagerDefault extends com.bytedance.sdk.openadsdk.mediation.manager.bridge.MediationManager {
}
