/*
 * Declares the contract that every analytics channel must implement: an init step that reports
 * success as a boolean, activity lifecycle and activity-result callbacks, two payment overloads
 * and three event overloads. Subclasses must implement all of these except trackEvent.
 */
package analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public abstract class ChannelAdapter {
    public abstract boolean init(Context context);

    public abstract void onCreate(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    public abstract void pay(double amount, String currencyType, int bonus, double n, int time);

    public  abstract void pay(double amount, double n, int bonus);
    public abstract void event(Context context, String eventId);

    public abstract void event(Context context, String eventId, String eventData);

    /**
     * 记录事件
     */
    public  abstract void event(Context context, String eventId, HashMap<String, String> eventMap);

    /**
     * Has an empty body, unlike the abstract event overloads, so a subclass only overrides it when
     * it needs to; otherwise the call does nothing.
     */
    public  void trackEvent(Context context, String eventId, HashMap<String, String> eventMap){

    }
}
