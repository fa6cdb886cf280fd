/*
 * Adapts the AnalyticsTracker service interface onto the AnalyticsManager singleton. Each override
 * makes one call into the manager, passing its arguments through unchanged; flush makes none and
 * only obtains the instance.
 */
package app.analytics.core;

import sdk.analytics.tracker.AnalyticsTracker;

import app.callbacks.SuccessListener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import java.util.HashMap;

@ServiceImpl
public class AnalyticsServiceImpl implements AnalyticsTracker {
    @Override
    public void setup(Application application) { AnalyticsManager.getInstance().applicationOnCreate(application); }
    @Override
    public void attach(Application application, Context base) {
        AnalyticsManager.getInstance().applicationAttachBaseContext(application, base);
    }
    @Override
    public void init(Context context) { AnalyticsManager.getInstance().init(context); }
    @Override
    public void onStart(Activity activity) { AnalyticsManager.getInstance().activityOnResume(activity); }
    @Override
    public void onResume(Activity activity) { AnalyticsManager.getInstance().activityOnPause(activity); }
    @Override
    public void onPause(Activity activity) { AnalyticsManager.getInstance().activityOnDestroy(activity); }
    @Override
    public void onStop(Activity activity) { AnalyticsManager.getInstance().activityOnCreate(activity); }
    /**
     * Queues an event on the manager's background thread. The properties are copied, and a null
     * map causes the event to be dropped.
     */
    @Override
    public void initWithKey(Context context, String eventId, HashMap<String, String> properties) { AnalyticsManager.getInstance().event(context, eventId, properties); }
    /**
     * This override and trackCustomEvent reach the manager's crashUpload and realTimeUpload, which
     * call plugins only and never EventAgent.
     */
    @Override
    public void trackEvent(String event_name, HashMap<String, Object> properties) { AnalyticsManager.getInstance().crashUpload(event_name, properties); }
    @Override
    public void trackCustomEvent(String event_name, HashMap<String, Object> properties) { AnalyticsManager.getInstance().realTimeUpload(event_name, properties); }
    /**
     * Only obtains the manager instance; it neither drains the pending-event queue nor wakes the
     * event thread.
     */
    @Override
    public void flush() { AnalyticsManager.getInstance(); }
    @Override
    public void setListener(SuccessListener listenerRef) {
        AnalyticsManager.getInstance().setDNAnalyticsInitCallBack(listenerRef);
    }
}
