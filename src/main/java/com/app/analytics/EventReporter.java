/*
 * Passes analytics events to the AdInteractionListener singleton. The one-value and no-value event
 * overloads build a map and hand it to the map overload, which is the only place data is stored;
 * the other callbacks are empty.
 */
package com.app.analytics;

import analytics.ChannelAdapter;
import lib.sdk.tracking.event.store.AdInteractionListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

public class EventReporter extends ChannelAdapter {
    @Override
    public boolean init (Context context) {
        return true;
    }

    @Override
    public void event (Context context, String event) {
        // Passing an empty value makes the next overload store the event with an empty map.
        event(context, event, "");
    }

    @Override
    public void event (Context context, String event, String value) {
        // Any Throwable from building or saving is printed and not rethrown to the caller.
        try {
            HashMap<String, String> map = new HashMap<>();
            // The event name is also the map key, so event(ctx, "login", "ok") stores {"login":
            // "ok"}, while a null or empty value stores an empty map.
            if (!TextUtils.isEmpty(value)) {
                map.put(event, value);
            }
            event(context, event, map);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void event (Context context, String eventId, HashMap<String, String> paramMap) {
        // The map is passed on as given, with no null check here.
        AdInteractionListener.getInstance().saveStringParams(eventId, paramMap);
    }

    @Override
    public void onCreate (Activity activity) {
    }

    @Override
    public void onResume (Activity activity) {

    }

    @Override
    public void onPause (Activity activity) {

    }

    @Override
    public void onDestroy (Activity activity) {

    }

    @Override
    public void onActivityResult (Activity activity, int i, int i2, Intent intent) {

    }

    @Override
    public void pay (double amount, double count, int currencyType) {

    }

    @Override
    public void pay (double amount, String currency, int count, double price, int currencyType) {

    }
}
