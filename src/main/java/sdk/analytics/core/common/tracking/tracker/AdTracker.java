/*
 * Declares what an ad or analytics tracker must provide: setup and attach against the Application,
 * start, resume, pause and stop hooks per Activity, event reporting with a name and parameter map,
 * key-based initialization, a success listener and flush.
 */
package sdk.analytics.core.common.tracking.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.callbacks.SuccessListener;

import java.util.HashMap;

public abstract interface AdTracker {
    public abstract  void setup(Application application);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    /**
     * trackCustomEvent and trackEvent take the same arguments; any difference between them lies in
     * each implementation.
     */
    public abstract void trackCustomEvent(String eventName, HashMap<String, Object> customParams);

    public abstract void trackEvent(String eventName, HashMap<String, Object> customParams);

    public abstract void onStop(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void attach(Application application,Context context);

    public abstract void setListener(SuccessListener successListener);

    public abstract void initWithKey(Context context, String on_event, HashMap<String, String> extra);

    public abstract void flush();

    public abstract void init(Context context);
}
