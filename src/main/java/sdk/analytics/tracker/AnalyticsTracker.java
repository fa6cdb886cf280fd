/*
 * Declares the analytics service: hooks for the application's attach and setup, each activity's
 * start, resume, pause and stop, a keyed init with a property map, two ways to track a named event
 * with properties, flush, and a SuccessListener setter.
 */
package sdk.analytics.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;

import app.callbacks.SuccessListener;

/** The analytics service: lifecycle calls and events, handed on to the analytics manager. */
public interface AnalyticsTracker {
    void attach(Application application, Context base);

    void setup(Application application);

    void init(Context context);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void initWithKey(Context context, String eventId, HashMap<String, String> properties);

    void trackEvent(String eventName, HashMap<String, Object> properties);

    void trackCustomEvent(String eventName, HashMap<String, Object> properties);

    void flush();

    void setListener(SuccessListener listener);
}
