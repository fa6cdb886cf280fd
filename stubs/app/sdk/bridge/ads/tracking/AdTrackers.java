// Stand-in for the bundled ad SDK class app.sdk.bridge.ads.tracking.AdTrackers, which the first commit lacks: a plain class with only the members its callers use.
package app.sdk.bridge.ads.tracking;

public class AdTrackers {
    public static Object adTracker;
}
