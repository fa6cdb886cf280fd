// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.mediation.manager.bridge.splash.api.MediationSplashManager, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.mediation.manager.bridge.splash.api;

public class MediationSplashManager {
}
