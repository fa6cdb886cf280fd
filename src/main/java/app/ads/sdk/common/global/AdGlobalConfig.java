package app.ads.sdk.common.global;

import sdk.analytics.tracker.AdLifecycleHelper;
import sdk.analytics.tracker.AdMonitor;
import sdk.analytics.tracker.AdPolicy;
import sdk.analytics.tracker.AdTracker;
import sdk.analytics.tracker.ShareLauncher;

/** Process-wide hooks of the ad code; each stays null until its owner sets it. */
public final class AdGlobalConfig {
    public static AdPolicy policy;
    public static AdMonitor monitor;
    public static AdLifecycleHelper lifecycleHelper;
    public static AdTracker adTracker;
    public static ShareLauncher launcher;
    /** Counts the amount paid so far, when the host keeps one (read by the pay quota check). */
    public static AmountTracker amountTracker;
    /** The box ad engine that shows the ads a server response carries (set by the host that has one). */
    public static BoxAdEngine instance;
    /** Fetches the settings path that SettingsLoader requests (set by the host that has one). */
    public static ConfigLoader configLoader;

    public interface ConfigLoader {
        void load(app.callbacks.result.ResultListener listener);
    }

    public interface BoxAdEngine {
        void setAdCallback(app.callbacks.AdCallback callback);

        void loadAdData(String adJson);

        void setHasSpecialPayType(boolean special);
    }

    public interface AmountTracker {
        int getAmount();

        void addAmount(float amount);
    }

    private AdGlobalConfig() {
    }
}
