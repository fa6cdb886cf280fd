// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    public static class Builder {
        public Builder setUseSurfaceView(boolean use) { return this; }
        public Builder setMuted(boolean muted) { return this; }
        public Builder setSplashShakeButton(boolean show) { return this; }
        public MediationAdSlot build() { return new MediationAdSlot(); }
    }
}
