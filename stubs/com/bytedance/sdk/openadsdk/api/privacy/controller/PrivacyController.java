// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.api.privacy.controller.PrivacyController, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.privacy.controller;

public class PrivacyController {
    public boolean canUseLocation() { return false; }
    public LocationInfo getCustomLocation() { return null; }
}
