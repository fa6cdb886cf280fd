package app.ads.config;

/** The outcome of an ad request that the ad manager reports to its listeners. */
public enum AdSettings {
    SUCCEEDED,
    FAILED
}
