// Stand-in for the bundled ad SDK class app.sdk.bridge.ads.log.EventReporter, which the first commit lacks: a plain class with only the members its callers use.
package app.sdk.bridge.ads.log;

public class EventReporter {
    public static void report(android.app.Application p0, String p1, java.util.HashMap p2) { }
}
