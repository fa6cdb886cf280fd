package sdk.analytics.tracker;

/** Monitor of ad events that the ad manager flushes when an ad source is loaded. */
public interface AdMonitor {
    void flush();

    /** Whether an ad at the position, in the style, may show now. */
    boolean isAllowed(String position, int style, boolean first, boolean second, boolean third);

    /** Records that the view of the request shows the ad. */
    void reportShow(android.view.View view, int requestId, String adId, String adType);

    /** Whether a download from the url may go on. */
    boolean isAllowed(String url);
}
