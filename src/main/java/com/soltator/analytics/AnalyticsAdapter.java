/*
 * Adapts AnalyticsPlugin callbacks onto the EventTracker singleton. Lifecycle hooks, page and
 * level events, uploads and listener setup each forward to one EventTracker call. Purchase,
 * profile, debug and OpenGL hooks do nothing. Custom events pass down the event overloads: a bare
 * id becomes a labelled event, a label becomes a string map, and that map is widened to an object
 * map for trackEvents.
 */
package com.soltator.analytics;

import app.codec.text.string.impl.StringDecoder;
import app.analytics.core.AnalyticsPlugin;
import app.deviceinfo.EventTracker;
import app.assets.Logger2;
import app.callbacks.SuccessListener;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * 统计服务的适配类
 */

public class AnalyticsAdapter extends AnalyticsPlugin {


    /**
     * Being static and synchronized, this locks on the class, so events from any adapter instance
     * reach trackEvent one at a time.
     */
    public synchronized static void trackEvents(String event, Map<String, Object> extras){
        EventTracker.getInstance().trackEvent(event, extras);
    }

    @Override
    public void setPlayerLevel(int level) {}
    @Override
    public void startLevel(String level) {
        // The first argument codes the outcome: 0 for start, 1 for finish and -1 for fail. Start
        // sends an empty score; finish and fail pass the level and score through.
        EventTracker.getInstance().trackPageEvent(0, level, "");
    }

    @Override
    public void finishLevel(String level, String score) {
        EventTracker.getInstance().trackPageEvent(1, level, score);
    }

    @Override
    public void failLevel(String level, String score) {
        EventTracker.getInstance().trackPageEvent(-1, level, score);
    }

    @Override
    public void buy(String item, int number, double price) {

    }


    @Override
    public void use(String item, int number, double price) {

    }

    @Override
    public void bonus(String item, int number, double price, int trigger) {

    }

    @Override
    public void pay(double cash, double coin, int source) {

    }

    @Override
    public void pay(double cash, String item, int amount, double price, int source) {

    }

    @Override
    public void bonus(double coins, int trigger) {

    }

    @Override
    public void onPageStart(String pageName) {
        // Page start and page end both send the page name as the value, under two different
        // decoded event names.
        EventTracker.getInstance().reportWithValue(StringDecoder.decode(new byte[]{}, 253), pageName);
    }

    @Override
    public void onPageEnd(String pageName) {
        EventTracker.getInstance().reportWithValue(StringDecoder.decode(new byte[]{}, 178), pageName);
    }

    @Override
    public void onPause(Activity activity) {
        EventTracker.getInstance().onPagePause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        EventTracker.getInstance().onPageResume(activity);
    }

    @Override
    public void setAccountId(String userId) {
        EventTracker.getInstance().saveSessionId(userId);
    }

    @Override
    public void onCreate(Activity activity) {
        EventTracker.getInstance().onActivityStart(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        // Activity destruction is not reported as an event; it only asks EventTracker to refresh
        // its configuration.
        EventTracker.getInstance().refreshConfig();
    }

    @Override
    public void event(Context context, String eventId) {
        // An empty label means the next overload adds no entry, so the event goes out with an
        // empty map.
        this.event(context, eventId, "");
    }

    @Override
    public void event(Context context, String eventId, String label) {
        try {
            HashMap<String, String> map = new HashMap<>();
            // A non-empty label is stored with the event id itself as the key. For example,
            // event(ctx, "level_up", "5") sends level_up with the map {level_up=5}.
            if (!TextUtils.isEmpty(label)) {
                map.put(eventId, label);
            }
            this.event(context, eventId, map);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void event(Context context, String event, HashMap<String, String> extras) {
        try {
            HashMap<String, Object> params = new HashMap<>();
            // Copying widens the values to Object for EventTracker. A null extras map makes putAll
            // throw NullPointerException; the catch then prints it and logs the exception text
            // instead of tracking.
            params.putAll(extras);
            trackEvents(event, params);
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 146), StringDecoder.decode(new byte[]{}, 180) + e);
        }
    }

    @Override
    public void eventValue(Context context, String eventId, HashMap<String, String> params, int du) {

    }

    @Override
    public boolean init(Context context) {
        EventTracker.getInstance().initialize(context);
        // Returns true whatever initialize does, as long as it does not throw.
        return true;
    }

    @Override
    public void setDebugMode(boolean debug) {

    }

    @Override
    public void applicationAttachBaseContext(Application application) {
        EventTracker.getInstance().setupApplication(application);
    }

    @Override
    public void applicationOnCreate(Application application) {
        EventTracker.getInstance().recordFirstLaunch();
    }

    @Override
    public void setOpenGLContext(GL10 gl) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void realTimeUpload(String eventId, HashMap<String, Object> extraParams) {
        // Real-time uploads go to saveEvent and crash uploads to reportEvent, each with the
        // caller's map as given.
        EventTracker.getInstance().saveEvent(eventId, extraParams);
    }

    @Override
    public void crashUpload(String eventId, HashMap<String, Object> extraParams) {
        EventTracker.getInstance().reportEvent(eventId, extraParams);
    }

    @Override
    public void trackCustomParameter(String eventId) {
        EventTracker.getInstance().logEvent(eventId);
    }

    @Override
    public void trackCommonParameter(Map<String, Object> extraParams) {
        EventTracker.getInstance().reportRaw(extraParams);
    }

    @Override
    public void setDNAnalyticsInitCallBack(SuccessListener successListener) {
        EventTracker.getInstance().setListener(successListener);
    }

    @Override
    public void profileSignIn(String uid) {

    }

    @Override
    public void profileSignOff() {

    }

    @Override
    public void profileSignIn(String userId, String provider) {

    }
}
