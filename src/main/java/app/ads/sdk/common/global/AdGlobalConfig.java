package app.ads.sdk.common.global;

import sdk.analytics.tracker.AdLifecycleHelper;
import sdk.analytics.tracker.AdMonitor;
import sdk.analytics.tracker.AdPolicy;
import sdk.analytics.tracker.AdTracker;

/** Process-wide hooks of the ad code; each stays null until its owner sets it. */
public final class AdGlobalConfig {
    public static AdPolicy policy;
    public static AdMonitor monitor;
    public static AdLifecycleHelper lifecycleHelper;
    public static AdTracker adTracker;

    private AdGlobalConfig() {
    }
}
