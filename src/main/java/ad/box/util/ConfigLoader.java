package ad.box.util;

/** Starts the fetch of the ad config and applies it when it comes; the config server is the app's own and isn't here. */
public final class ConfigLoader {
    private ConfigLoader() {
    }

    public static void startConfigFetch() {
        RemoteConfigManager.fetchRemoteConfig();
    }

    public static void scheduleConfigApply() {
        RemoteConfigManager.requestConfig();
    }
}
