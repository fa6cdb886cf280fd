/*
 * Every call has an empty default body, and init succeeds by default, so a subclass overrides only
 * the calls its SDK handles and the others are silently dropped. The calls cover app and activity
 * lifecycle, events, virtual-economy reports (bonus, buy, use, pay), level progress, page views,
 * sign-in and shared parameters.
 */
package app.analytics.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import app.callbacks.SuccessListener;

// An analytics SDK adapter that AnalyticsManager loads by class name and hands every call on to;
// an adapter overrides the calls its SDK takes.
public abstract class AnalyticsPlugin {
    /**
     * Returns true by default, so a subclass that needs no setup still reports a successful start.
     */
    public boolean init(Context context) { return true; }
    public void setDebugMode(boolean debug) { }
    public void applicationAttachBaseContext(Application application) { }
    public void applicationOnCreate(Application application) { }
    public void onCreate(Activity activity) { }
    public void onResume(Activity activity) { }
    public void onPause(Activity activity) { }
    public void onDestroy(Activity activity) { }
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { }
    /**
     * There are three event forms: a bare id, an id with one label, and an id with a string map.
     * Each is a separate override.
     */
    public void event(Context context, String eventId) { }
    public void event(Context context, String eventId, String label) { }
    public void event(Context context, String eventId, HashMap<String, String> data) { }
    /**
     * Works like the map form of event, with an int counter carried alongside.
     */
    public void eventValue(Context context, String eventId, HashMap<String, String> attributes, int counter) { }
    public void crashUpload(String what, HashMap<String, Object> data) { }
    public void realTimeUpload(String what, HashMap<String, Object> data) { }
    /**
     * There are two bonus forms: a coin amount by source, or an item with a count and unit price
     * by source.
     */
    public void bonus(double coinAmount, int source) { }
    public void bonus(String item, int amount, double price, int source) { }
    public void buy(String item, int amount, double price) { }
    public void use(String item, int amount, double price) { }
    /**
     * The short pay form has no currency or item count; the long form adds both.
     */
    public void pay(double price, double revenue, int source) { }
    public void pay(double price, String currency, int amount, double revenue, int source) { }
    public void startLevel(String level) { }
    public void failLevel(String level, String cause) { }
    public void finishLevel(String level, String score) { }
    public void setPlayerLevel(int level) { }
    public void onPageStart(String page) { }
    public void onPageEnd(String page) { }
    public void profileSignIn(String userId) { }
    public void profileSignIn(String userId, String type) { }
    public void profileSignOff() { }
    public void setAccountId(String userId) { }
    /**
     * Takes the listener that should hear when the SDK has started; the default body never calls
     * it.
     */
    public void setDNAnalyticsInitCallBack(SuccessListener listener) { }
    public void setFirstLaunchEvent(Context context, List<String> eventIds) { }
    public void setOpenGLContext(GL10 gl) { }
    public void trackCommonParameter(Map<String, Object> properties) { }
    public void trackCustomParameter(String deviceId) { }
}
