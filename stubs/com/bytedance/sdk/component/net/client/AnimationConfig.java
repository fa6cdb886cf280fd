// Stands in for the ad SDK class com.bytedance.sdk.component.net.client.AnimationConfig (a request's cache options), which this repository does not hold.
package com.bytedance.sdk.component.net.client;

public class AnimationConfig {
    public final boolean noCache;

    private AnimationConfig(boolean noCache) { this.noCache = noCache; }

    public static class AnimationItem {
        private boolean noCache;

        public AnimationItem noCache() {
            noCache = true;
            return this;
        }

        public AnimationConfig build() { return new AnimationConfig(noCache); }
    }
}
