/*
 * Collects app analytics events, adds shared fields to each one, and routes it to local storage or
 * upload, all through one lazily created singleton. trackEvent is the central path. interceptEvent
 * may drop or redirect an event, and the name is then trimmed and the params enriched by
 * fillCommonParams. Until initialize has finished, events go to ConfigStore.recordEvent; after
 * that they go to EventCache and then to a direct submit or an EventStore insert. The activity
 * hooks share pageStartTime and the static inBackground flag, and a pause turns the foreground
 * interval into a duration for EventCache.
 */
package app.deviceinfo;

import app.DeviceInfoManager;
import app.analytics.storage.EventStore;
import app.assets.Logger2;
import app.assets.MmkvStore;
import app.assets.ServerTimeSync;
import app.cache.store.ConfigStore;
import app.callbacks.SuccessListener;
import app.codec.StringDecoder;
import app.strings.BuilderHelper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.cytezo.DeviceInfo;
import com.qq.e.base.IBase;
import com.textcodec.runtime.decoder.TextDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class EventTracker {

    /**
     * Created on first getInstance call; the null check is not guarded by a lock.
     */
    private static EventTracker instance;

    /**
     * Server time in ms when an IBase page became visible; 0 means no open interval, and
     * onPagePause resets it to 0 after measuring.
     */
    private long pageStartTime = 0;
    /**
     * Updated on every activity start, whether or not the activity is an IBase.
     */
    public long lastActiveTime = 0;

    private SuccessListener listener;

    /**
     * Static, so shared by all callers; onPagePause sets it true and IBase start/resume set it
     * false, and trackEvent reads it to decide on flushing.
     */
    public static boolean inBackground = false;

    /**
     * Stays false until every step of initialize completes, and decides which branch trackEvent
     * takes.
     */
    private boolean initialized = false;

    public Context appContext;

    private EventTracker() {
    }

    /**
     * Null or empty input is returned unchanged, so a null name stays null.
     */
    private String trimmed(String s) {
        try {
            if (!TextUtils.isEmpty(s)) {
                s = s.trim();
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        return s;
    }

    public static EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    /**
     * Returns true only after handing the event straight to EventStore.submitEvent for keys
     * RemoteConfig accepts; false tells the caller to store it as a record instead.
     */
    private boolean dispatchToHandler(String key, Map<String, Object> processedParams) {
        if (RemoteConfig.getInstance().isTrusted(key)) {
            EventStore.getInstance().submitEvent(key, processedParams);
            return true;
        }
        return false;
    }

    /**
     * Skips interception and common fields entirely: the raw params are serialized to JSON, queued
     * as pending, and an upload is started at once.
     */
    public void reportEvent(String eventKey, HashMap<String, Object> params) {
        EventStore.getInstance().insertPending(eventKey,new JSONObject(params).toString());
        EventStore.getInstance().uploadTrackedEvents();
    }

    /**
     * Wraps the single value under one fixed key and sends it through the full trackEvent path.
     */
    public void reportWithValue(String name, String value) {
        HashMap<String, Object> p = new HashMap<>();
        p.put(StringDecoder.decode(new byte[]{}, 182), value);
        trackEvent(name, p);
    }

    public void logEvent(String eventName) {
        ConfigStore.getInstance().applySession(eventName);
    }

    public void flush() {
        ConfigStore.getInstance().markLastActive();
    }

    public void onActivityStart(Activity activity) {
        lastActiveTime = ServerTimeSync.getInstance().getServerDate().getTime();
        // Only IBase activities open a page interval or clear the background flag.
        if (activity instanceof IBase) {
            if (pageStartTime == 0) {
                pageStartTime = ServerTimeSync.getInstance().getServerDate().getTime();
            }
            inBackground = false;
        }
    }

    /**
     * Stores the current server time only when the stored long reads as 0, which is also the
     * default when nothing is stored.
     */
    public void recordFirstLaunch() {
        long t = MmkvStore.getLong2(TextDecoder.decode(new byte[]{}, 243), 0);
        if (t == 0) {
            MmkvStore.putLong3(TextDecoder.decode(new byte[]{}, 207), ServerTimeSync.getInstance().getServerDate().getTime());
        }
    }

    public void reportRaw(Map<String, Object> params) {
        ConfigStore.getInstance().replaceProfile(params);
    }

    /**
     * Compares the elapsed time with 86,400,000 ms. For example, when nothing is stored, last is 0
     * and diff equals the current epoch time, so the first tag is returned.
     */
    public String getDailyTag() {
        long last = MmkvStore.getLong2(StringDecoder.decode(new byte[]{}, 55), 0);
        long diff = ServerTimeSync.getInstance().getServerDate().getTime() - last;
        if (diff >= 24 * 60 * 60 * 1000) {
            return StringDecoder.decode(new byte[]{}, 211);
        } else {
            return StringDecoder.decode(new byte[]{}, 252);
        }
    }

    /**
     * Synchronized, so enrichment, counter increments and storage for one event finish before
     * another event starts.
     */
    public synchronized void trackEvent(String eventName, Map<String, Object> params) {
        try {
            // Runs before trimming and before null params are replaced, so interceptEvent sees the
            // raw name and possibly null params.
            if (interceptEvent(eventName, params)) {
                return;
            }
            eventName = trimmed(eventName);

            // A non-null map supplied by the caller is mutated in place by fillCommonParams.
            if (params == null) {
                params = new HashMap<>();
            }

            // Debug logging for matching names sits in its own try so that a failure here cannot
            // stop the event from being tracked.
            try {
                if ((!TextUtils.isEmpty(eventName) && eventName.startsWith(TextDecoder.decode(new byte[]{}, 95)) && eventName.endsWith(TextDecoder.decode(new byte[]{}, 154))
                        || eventName.endsWith(StringDecoder.decode(new byte[]{}, 185)) || eventName.endsWith(StringDecoder.decode(new byte[]{}, 89))
                        || eventName.contains(TextDecoder.decode(new byte[]{}, 203)))) {
                    String timeText = params.get(StringDecoder.decode(new byte[]{}, 240)) != null ? params.get(StringDecoder.decode(new byte[]{}, 0)).toString() : "";
                    String extraText = params.get(StringDecoder.decode(new byte[]{}, 165)) != null ? params.get(TextDecoder.decode(new byte[]{}, 142)).toString() : "";
                    String detailText = params.get(TextDecoder.decode(new byte[]{}, 39)) != null ? params.get(TextDecoder.decode(new byte[]{}, 80)).toString() : "";
                    Logger2.logDebug(StringDecoder.decode(new byte[]{}, 136), StringDecoder.decode(new byte[]{}, 51) + eventName + TextDecoder.decode(new byte[]{}, 194) + detailText + StringDecoder.decode(new byte[]{}, 237) + timeText + TextDecoder.decode(new byte[]{}, 230) + extraText);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // Enrichment happens before the init check, so events queued before initialization
            // already carry the common fields and counter values.
            fillCommonParams(eventName, params);

            // Before initialization, events are parked in ConfigStore and none of the later steps
            // run.
            if (!initialized) {
                ConfigStore.getInstance().recordEvent(eventName, params);
                return;
            }

            EventCache.getInstance().onEvent(eventName, params);

            if (!dispatchToHandler(eventName, params)) {
                EventStore.getInstance().insertRecord(eventName, new JSONObject(params).toString());
            }


            // Once 30 or more events are pending, a flush happens. Because && binds tighter than
            // ||, the test reads as (id non-empty and lacking the marker) or in background.
            if (EventStore.getInstance().getPendingCount() >= 30) {
                String deviceId = DeviceInfo.getDeviceId();
                Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 188), TextDecoder.decode(new byte[]{}, 222) + deviceId + TextDecoder.decode(new byte[]{}, 129) + inBackground);
                if (!TextUtils.isEmpty(deviceId) && !deviceId.contains(StringDecoder.decode(new byte[]{}, 101)) || inBackground) {
                    EventStore.getInstance().flushEvents();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 181), StringDecoder.decode(new byte[]{}, 33) + e);
        }
    }

    public void saveSessionId(String value) {

        MmkvStore.putString3(StringDecoder.decode(new byte[]{}, 95), value);

    }

    /**
     * The fixed event name is the same decoded value that the contains test in trackEvent matches,
     * so page events always reach the debug log.
     */
    public void trackPageEvent(final int eventCode, final String eventType, final String targetId) {

        HashMap<String, Object> eventParams = EventCache.getInstance().buildEvent(eventCode, eventType, targetId);

        trackEvent(TextDecoder.decode(new byte[]{}, 203), eventParams);

    }

    /**
     * Returns at once if already initialized. If any step throws, the flag stays false, so a later
     * call reruns every step and events keep going to ConfigStore meanwhile.
     */
    public void initialize(Context ctx) {
        if (initialized) return;
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 177), StringDecoder.decode(new byte[]{}, 169));
        appContext = ctx;
        try {
            flush();
            PlaybackTimer.getInstance().start();
            ConfigStore.getInstance().saveInt(TextDecoder.decode(new byte[]{}, 94), 0);
            RemoteConfig.getInstance().sendDeviceInfo();
            ServerTimeSync.getInstance().syncWithServer();
            EventStore.getInstance().init(ctx);
            DeviceInfoManager.getInstance().initDeviceInfo();
            EventCache.getInstance().load();
            ReportScheduler.getInstance().scheduleReport();
            ConfigStore.getInstance().loadSession();
            ConfigStore.getInstance().loadProfile();
            EventStore.getInstance().uploadTrackedEvents();
            // The listener is notified before the flag is set, so an exception from it leaves the
            // tracker uninitialized.
            if (listener != null) {
                listener.onSuccess();
            }
            initialized = true;
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 55), StringDecoder.decode(new byte[]{}, 28) + e);
        }
    }

    /**
     * Plain delegation with no interception or common fields.
     */
    public void saveEvent(String key, HashMap<String, Object> value) {

        EventStore.getInstance().submitEvent(key, value);

    }

    public void saveStringParams(String key, HashMap<String, String> strParams) {

        ConfigStore.getInstance().reportEvent(key, strParams);

    }

    /**
     * Returning true means trackEvent drops the event. Three checks run in order: zero sessions
     * drops everything; a specific stored mode plus an event name RemoteConfig disallows drops it;
     * any classification other than -1 hands the event to RemoteConfig.recordEvent instead.
     */
    public boolean interceptEvent(String eventName, Map<String, Object> params) {
        int totalAppOpenCount = ConfigStore.getInstance().getSessionCount();
        if (totalAppOpenCount == 0) {
            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 201), TextDecoder.decode(new byte[]{}, 149));
            return true;
        }

        String list = MmkvStore.getString2(StringDecoder.decode(new byte[]{}, 243), "");
        if (StringDecoder.decode(new byte[]{}, 255).equals(list)) {
            if (!RemoteConfig.getInstance().isAllowed(eventName)) {
                String tag = TextDecoder.decode(new byte[]{}, 75);
                StringBuilder builder = BuilderHelper.newBuilder(eventName);
                BuilderHelper.appendDecoded(new byte[]{}, 250, builder, list);
                Logger2.logDebugMessage(tag, builder.append(TextDecoder.decode(new byte[]{}, 75)).toString());
                return true;
            }
        }
        int interceptType = RemoteConfig.getInstance().classifyName(eventName);
        if (interceptType != -1) {
            String tag = TextDecoder.decode(new byte[]{}, 88);
            StringBuilder builder = new StringBuilder();
            BuilderHelper.appendDecoded(new byte[]{}, 136, builder, eventName);
            Logger2.logDebugMessage(tag, builder.append(StringDecoder.decode(new byte[]{}, 28)).append(params).toString());
            RemoteConfig.getInstance().recordEvent(interceptType, eventName, params);
            return true;
        }
        return false;
    }

    public void onPageResume(Activity activity) {
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 106), StringDecoder.decode(new byte[]{}, 90) + activity.getLocalClassName());
        // Non-IBase activities are only logged.
        if (activity instanceof IBase) {
            if (pageStartTime == 0) {
                pageStartTime = ServerTimeSync.getInstance().getServerDate().getTime();
            }
            // Resumes the playback timer that initialize started and onPagePause pauses.
            PlaybackTimer.getInstance().resume();
            inBackground = false;
        }
    }

    public void onPagePause(Activity activity) {
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 139) + activity.getLocalClassName());
        if (activity instanceof IBase) {
            Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 97), TextDecoder.decode(new byte[]{}, 60) + pageStartTime);
            // Locks the instance so this read-and-reset of pageStartTime does not interleave with
            // trackEvent, which also synchronizes on it.
            synchronized (this) {
                inBackground = true;
                if (pageStartTime > 0) {
                    // For example, a start at 1,000,000 and a current time of 1,004,500 give 4500
                    // ms. Zero or negative results, such as after the server clock moves back, are
                    // not uploaded.
                    int duration = (int) (ServerTimeSync.getInstance().getServerDate().getTime() - pageStartTime);
                    // Reset before uploading, so a second pause without a resume measures nothing.
                    pageStartTime = 0;
                    if (duration > 0) {
                        EventCache.getInstance().uploadEvents(duration);
                    }
                }
            }
            PlaybackTimer.getInstance().pause();
            String deviceId = DeviceInfo.getDeviceId();
            String tag = TextDecoder.decode(new byte[]{}, 102);
            StringBuilder builder = new StringBuilder();
            BuilderHelper.appendDecodedWith(new byte[]{}, 54, builder, deviceId);
            Logger2.logDebugMessage(tag, builder.append(TextDecoder.decode(new byte[]{}, 172)).append(inBackground).toString());
            // Grouped as (id non-empty and lacking the marker) or not in background.
            if (!TextUtils.isEmpty(deviceId) && !deviceId.contains(StringDecoder.decode(new byte[]{}, 211)) || !inBackground) {
                EventStore.getInstance().flushEvents();
            }
        }
    }

    /**
     * Only cancels the scheduled report task; nothing is refetched here.
     */
    public void refreshConfig() {
        ReportScheduler.getInstance().cancelTask();
    }

    /**
     * Starts a remote config fetch and loads stored event data; it does not depend on initialize
     * having run.
     */
    public void setupApplication(Application application) {
        RemoteConfig.getInstance().fetchConfig();
        ConfigStore.getInstance().loadEventData();
    }

    public void setListener(SuccessListener listener) {
        this.listener = listener;
    }

    /**
     * Overwrites any caller values under these keys. Each call increments two persistent counters
     * by 1 and stores the returned values.
     */
    public void fillCommonParams(String eventName, Map<String, Object> paramMap) {

        paramMap.put(TextDecoder.decode(new byte[]{}, 246), eventName);
        paramMap.put(StringDecoder.decode(new byte[]{}, 240), ServerTimeSync.getInstance().getServerDate().getTime());
        paramMap.put(TextDecoder.decode(new byte[]{}, 132), UUID.randomUUID().toString());
        paramMap.put(StringDecoder.decode(new byte[]{}, 55), ConfigStore.getInstance().addToCounter(StringDecoder.decode(new byte[]{}, 157), 1));
        paramMap.put(StringDecoder.decode(new byte[]{}, 111), ConfigStore.getInstance().addToCounter(StringDecoder.decode(new byte[]{}, 97), 1));
        // Records 1 or 0 depending on whether the server time has synced yet.
        paramMap.put(StringDecoder.decode(new byte[]{}, 30), ServerTimeSync.getInstance().synced ? 1 : 0);
        paramMap.put(TextDecoder.decode(new byte[]{}, 92), MmkvStore.getString2(TextDecoder.decode(new byte[]{}, 206), ""));
        paramMap.put(TextDecoder.decode(new byte[]{}, 131), ServerTimeSync.getInstance().getElapsedRealtime());
        paramMap.put(StringDecoder.decode(new byte[]{}, 70), DeviceInfo.getInstallId());
        paramMap.put(TextDecoder.decode(new byte[]{}, 225), DeviceInfo.getAppVersionName2());
        // The same version value goes under two separate keys.
        paramMap.put(StringDecoder.decode(new byte[]{}, 97), DeviceInfo.getAppVersionName2());
        paramMap.put(TextDecoder.decode(new byte[]{}, 76), DeviceInfo.getDeviceId());
        paramMap.put(StringDecoder.decode(new byte[]{}, 147), DeviceInfo.getDeviceIdentifier());

        // Profile entries are applied last, so any profile key that matches a common field
        // replaces it.
        HashMap profile = ConfigStore.getInstance().profileMap;
        if (profile != null && profile.size() > 0) {
            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 146) + profile);
            paramMap.putAll(profile);
        }
    }


}
