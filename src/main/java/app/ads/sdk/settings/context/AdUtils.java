package app.ads.sdk.settings.context;

import ads.sdk.bridge.AdManager;

/** Reaches the context holder of the ad code. */
public final class AdUtils {
    private AdUtils() {
    }

    public static AdManager getAdManager() {
        return AdManager.getInstance();
    }
}
