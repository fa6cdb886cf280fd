// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.mediation.MediationSplashManagerDefault, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.mediation;

public class MediationSplashManagerDefault extends com.bytedance.sdk.openadsdk.mediation.manager.bridge.splash.api.MediationSplashManager {
}
