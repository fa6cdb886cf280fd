package sdk.analytics.tracker;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Ad event tracker that the ad reports are handed to. */
public interface AdTracker {
    void initWithKey(Context context, String key, Map<String, String> values);

    void trackEvent(Context context, String event, HashMap<String, String> values);
}
