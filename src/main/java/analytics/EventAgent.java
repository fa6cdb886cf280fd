/*
 * Routes app analytics events, payments and activity lifecycle callbacks to a set of
 * ChannelAdapter instances built by reflection from class names read out of XML asset entries, and
 * hands each queued event to StatsManager and StatsHelper. applicationOnCreate stores the
 * Application, fills both name lists and creates the app-stage classes; init later starts the
 * dispatch thread once and creates the init-stage classes, so init must come after
 * applicationOnCreate to find any init names. event(String, HashMap) puts a copy of the params on
 * a locked queue and wakes the worker thread, which drains it in batches through dispatchEvents.
 * Lifecycle, pay and the String-valued event call reach the adapters directly on the caller's
 * thread.
 */
package analytics;

import ads.sdk.bridge.AdManager;
import app.ads.bridge.AdBridge;
import app.assets.AssetLoader;
import app.assets.Logger2;
import app.assets.MmkvStore;
import app.codec.StringDecoder;
import app.config3.NoticeDialog;
import app.image.base.SingletonBase;
import app.text.DecodedAppender;
import app.text.TextDecoder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixletro.SdkBootstrap;

import java.io.ByteArrayInputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

/**
 * A single shared instance is obtained through getInstance; the class keeps its state in instance
 * fields plus two static name lists.
 */
public class EventAgent extends SingletonBase
{
    /**
     * Class names taken from the first matching tag of each XML entry, without duplicates; cleared
     * and refilled on every loadClassNames, and used by initListeners during init.
     */
    private static final List<String> initClassNames = new ArrayList();
    /**
     * Class names from the second tag, registered right away by applicationOnCreate.
     */
    private static final List<String> appClassNames = new ArrayList();
    /**
     * Queue of (eventId, copied params) pairs; event() adds entries and the worker thread removes
     * them, both only while synchronized on this list.
     */
    private final ArrayList<Map.Entry<String, HashMap<String, String>>> pendingEvents = new ArrayList();
    /**
     * Fallback value returned by getActiveFlag when reading the setting throws.
     */
    private int activeFlag = 0;
    /**
     * Holds only adapters whose init(Application) returned true; every forwarding method walks
     * this list in insertion order.
     */
    private final List<ChannelAdapter> listeners = new ArrayList();
    /**
     * Stops a second init from starting the thread again, which Thread.start would reject with
     * IllegalThreadStateException.
     */
    private boolean initialized = false;
    private Application application = null;
    /**
     * Worker loop with no exit: drain the queue, dispatch, wait while empty, then pause briefly.
     */
    private Thread eventThread = new Thread() {
        public void run() {
            super.run();

            ArrayList list = new ArrayList();
            while (true) {
                try {
                    // Moves all queued entries into a local list and empties the queue under the
                    // lock, so dispatching runs without holding it and event() callers are not
                    // blocked.
                    synchronized (EventAgent.this.pendingEvents) {
                        list.addAll(EventAgent.this.pendingEvents);
                        EventAgent.this.pendingEvents.clear();
                    }
                    if (list.size() > 0) {
                        EventAgent.this.dispatchEvents(AdManager.getInstance().getApplication(), list);
                        list.clear();
                    }
                    // wait() needs this thread object's monitor, the same one event() takes before
                    // notify.
                    synchronized (this) {
                        boolean idle;
                        synchronized (EventAgent.this.pendingEvents) {
                            idle = EventAgent.this.pendingEvents.isEmpty();
                        }
                        // only wait when nothing was queued meanwhile, so a notify is never missed
                        if (idle) {
                            wait();
                        }
                    }
                    // The 200 ms pause lets events that arrive meanwhile collect, so for example
                    // three event() calls made within that window are dispatched in one pass.
                    Thread.sleep(200L);
                } catch (Throwable e) {
                    e.printStackTrace();
                    String content = StringDecoder.decode(new byte[]{}, 230) + e;
                    Logger2.logDebug(StringDecoder.decode(new byte[]{}, 109), content);
                }
            }
        }
    };

    /**
     * For each entry, copies its params into a new map, offers it to every adapter, then reports
     * it through keyBehaviorEvent and StatsHelper; returns early on an empty batch.
     */
    private void dispatchEvents(Application application, ArrayList<Map.Entry<String, HashMap<String, String>>> eventList) {
        try {
            if (eventList.isEmpty()) {
                return;
            }
            for (Map.Entry<String, HashMap<String, String>> publisher : eventList) {
                String eventId = publisher.getKey();
                HashMap eventParams = publisher.getValue();
                HashMap params = new HashMap();
                Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 125), TextDecoder.decode(new byte[]{}, 119) + eventId);
                try {
                    if (eventParams.size() > 0)
                        params.putAll(eventParams);
                    for (ChannelAdapter listener : this.listeners)
                        listener.event(getApplication(), eventId, params);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                // Outside the inner try, so StatsManager and StatsHelper receive the event even
                // when an adapter failed.
                keyBehaviorEvent(eventId, params);
                StatsHelper.getInstance().reportEvent(eventId, params);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            String content = StringDecoder.decode(new byte[]{}, 160) + e;
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 193), content);
        }
    }

    public static EventAgent getInstance() {
        return (EventAgent) SingletonBase.getInstance(EventAgent.class);
    }

    /**
     * Fetches an asset path from the bridge, lists that path's entries and parses each returned
     * string as an XML document, taking the text of the first element of each of two tag names as
     * a class name.
     */
    private void loadClassNames() {
        initClassNames.clear();
        appClassNames.clear();

        // Without an Application both lists stay empty, so no adapters are created.
        if (this.application == null) {
            return;
        }
        try {
            String PATH = AdBridge.getBridge().fetchText(StringDecoder.decode(new byte[]{}, 57));
            List eventCHannels = null;
            Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 246), TextDecoder.decode(new byte[]{}, 195) + PATH);
            try {
                eventCHannels = AssetLoader.listFiles(this.application, PATH);
            } catch (Throwable e) {
                e.printStackTrace();
                // A listing failure also leaves both lists empty.
                return;
            }
            Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 53), TextDecoder.decode(new byte[]{}, 234) + eventCHannels.size());

            for (int i = 0; i < eventCHannels.size(); ++i) {
                String content = (String) eventCHannels.get(i);

                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setExpandEntityReferences(false);
                // getBytes uses the platform default charset to turn the entry text into bytes for
                // the parser.
                Element root = factory.newDocumentBuilder().parse(new ByteArrayInputStream(content.getBytes())).getDocumentElement();

                if (root != null) {
                    // Only the first matching element per document counts; later ones are ignored.
                    Element init = (Element) root.getElementsByTagName(TextDecoder.decode(new byte[]{}, 226)).item(0);
                    if (init != null) {
                        String className = init.getTextContent();
                        if (!initClassNames.contains(className)) {
                            initClassNames.add(init.getTextContent());
                        }
                    }
                    Element app = (Element) root.getElementsByTagName(TextDecoder.decode(new byte[]{}, 108)).item(0);
                    if (app != null) {
                        String className = app.getTextContent();
                        if (!appClassNames.contains(className))
                            appClassNames.add(app.getTextContent());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void initListeners() {
        for (String className : initClassNames) {
            registerListener(className);
        }
    }

    /**
     * Loads the class by name and builds it with its no-argument constructor; a ChannelAdapter is
     * kept only when its init returns true, yet true is returned in both cases; an AppGate just
     * has isEnabled called and is then dropped; any other class, or a lookup failure, gives false.
     */
    private boolean registerListener(String className) {
        if (className == null)
            return false;

        Logger2.logDebug(StringDecoder.decode(new byte[]{}, 70), className);

        try {
            Class listener = ChannelAdapter.class;

            Class eventClass = Class.forName(className);

            // A class that is both a ChannelAdapter and an AppGate is handled only as a
            // ChannelAdapter.
            if (listener.isAssignableFrom(eventClass)) {
                ChannelAdapter channel = (ChannelAdapter) eventClass.newInstance();
                if (channel.init(this.application))
                    this.listeners.add(channel);
                return true;
            }

            if (AppGate.class.isAssignableFrom(eventClass)) {
                AppGate appGate = (AppGate) eventClass.newInstance();
                appGate.isEnabled(this.application);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Lifecycle callbacks reach the adapters synchronously on the calling thread, in registration
     * order.
     */
    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ChannelAdapter listener : this.listeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * Adapters are told first, then StatsManager stops its trackers.
     */
    public void activityOnCreate(Activity activity) {
        for (ChannelAdapter listener : this.listeners) {
            listener.onCreate(activity);
        }
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 181), StringDecoder.decode(new byte[]{}, 230));
        StatsManager.getInstance().stopTrackers();
    }

    public void activityOnDestroy(Activity activity) {
        for (ChannelAdapter listener : this.listeners)
            listener.onDestroy(activity);

        // StatsManager gets the destroyed activity after every adapter has seen it.
        StatsManager.getInstance().onActivityDestroy(activity);
    }

    public void activityOnPause(Activity activity) {
        for (ChannelAdapter listener : this.listeners) {
            listener.onPause(activity);
        }
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 206), StringDecoder.decode(new byte[]{}, 243));
        // Tracker pausing follows the adapters' own onPause.
        StatsManager.getInstance().pauseTrackers();
    }

    public void activityOnResume(Activity activity) {
        for (ChannelAdapter listener : this.listeners) {
            listener.onResume(activity);
        }
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 227), StringDecoder.decode(new byte[]{}, 89));
        // Trackers resume only after every adapter's onResume returned.
        StatsManager.getInstance().resumeTrackers();
    }

    public void applicationAttachBaseContext(Application application, Context base) {
        // Stored early so getApplication works before applicationOnCreate runs.
        this.application = application;
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 24), TextDecoder.decode(new byte[]{}, 173));
    }

    public void applicationOnCreate(Application application) {
        this.application = application;
        // Must come before the loop so appClassNames holds this launch's names.
        loadClassNames();
        for (String className : appClassNames)
            registerListener(className);

        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 235), TextDecoder.decode(new byte[]{}, 5) + appClassNames.size() + StringDecoder.decode(new byte[]{}, 197) + initClassNames.size());
    }

    /**
     * Skips the queue: adapters get the raw value at once, and StatsManager and StatsHelper are
     * not told.
     */
    public void event(String eventId, String eventValue) {
        for (ChannelAdapter listener : this.listeners)
            listener.event(getApplication(), eventId, eventValue);
    }

    public void event(String eventId, HashMap<String, String> params) {
        // A null map becomes empty so the queue copy and the log line always have a map.
        if (params == null)
            params = new HashMap();

        StringBuilder builder = new StringBuilder();
        DecodedAppender.appendDecoded(new byte[]{}, 68, builder, eventId);
        String content = builder.append(StringDecoder.decode(new byte[]{}, 109)).append(params).toString();

        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 224), content);
        try {
            synchronized (this.pendingEvents) {
                // Queues a copy, so later changes to the caller's map do not alter the dispatched
                // event.
                pendingEvents.add(new AbstractMap.SimpleEntry(eventId, new HashMap(params)));
            }
            // If the worker is busy dispatching when this notify fires, its empty check before
            // wait finds the new entry, so it does not sleep on it.
            synchronized (this.eventThread) {
                eventThread.notify();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            String eventContent = StringDecoder.decode(new byte[]{}, 18) + e;
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 149), eventContent);
        }
    }

    /**
     * A non-empty setting is parsed as an int, passed to StatsManager as its log level and
     * returned (setting "3" gives 3); an empty one returns the stored int, default 0; a
     * non-numeric setting throws NumberFormatException and falls through to activeFlag.
     */
    public int getActiveFlag() {
        try {
            String levelText = NoticeDialog.getInstance().getSetting(TextDecoder.decode(new byte[]{}, 204));
            if (!TextUtils.isEmpty(levelText)) {
                int level = Integer.parseInt(levelText);
                StatsManager.getInstance().setLogLevel(level);
                return level;
            }
            return MmkvStore.getInt2(TextDecoder.decode(new byte[]{}, 68), 0);
        } catch (Throwable e) {
            e.printStackTrace();
            String eventContent = StringDecoder.decode(new byte[]{}, 2) + e;
            Logger2.logDebug(TextDecoder.decode(new byte[]{}, 217), eventContent);
        }
        return this.activeFlag;
    }

    public Application getApplication() {
        return this.application;
    }

    /**
     * Logs, then on the first call only starts the worker, prepares the SDK, registers init-stage
     * adapters and starts StatsManager, in that order.
     */
    public void init() {
        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 188), TextDecoder.decode(new byte[]{}, 211));

        if (this.initialized) {
            return;
        }
        this.initialized = true;
        if (this.eventThread != null) {
            this.eventThread.start();
        }
        SdkBootstrap.prepare();
        initListeners();
        StatsManager.getInstance().init();
    }

    /**
     * Read-only query answered from StatsHelper's stored preferences for this event.
     */
    public boolean isQueryEventTrigger(String eventId) {
        return StatsHelper.getInstance().getFlagPref(eventId);
    }

    public void keyBehaviorEvent(String eventId, HashMap<String, String> params) {
        if (params == null) {
            params = new HashMap();
        }

        StringBuilder builder = new StringBuilder();
        DecodedAppender.appendDecoded(new byte[]{}, 44, builder, eventId);
        String content = builder.append(TextDecoder.decode(new byte[]{}, 52)).append(params).toString();

        Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 202), content);
        StatsManager.getInstance().event(eventId, params);
    }

    public void pay(double orderId, double priceMicros, int currencyType) {
        for (ChannelAdapter listener : this.listeners)
            listener.pay(orderId, priceMicros, currencyType);
    }

    public void pay(double orderId, String orderCurrency, int orderAmount, double priceMicros, int currencyType) {
        for (ChannelAdapter listener : this.listeners)
            listener.pay(orderId, orderCurrency, orderAmount, priceMicros, currencyType);
    }

    /**
     * Both ad-type counters come from StatsHelper preferences, through two different getters.
     */
    public int queryAdTypeDisPlayCount(String adType) {
        return StatsHelper.getInstance().getCountPref(adType);
    }

    public int queryAdTypeDisPlayIgnoreAdOutsideCount(String adType) {
        return StatsHelper.getInstance().getIntPref(adType);
    }

    /**
     * Stored time value for the event as kept by StatsHelper.
     */
    public long queryEventTriggerNewTime(String eventId) {
        return StatsHelper.getInstance().getLongPref(eventId);
    }

    /**
     * Passes the whole list to StatsHelper in a single batch call.
     */
    public void registerMonitorEvent(ArrayList<String> eventList) {
        StatsHelper.getInstance().uploadBatch(eventList);
    }

    /**
     * Updates the fallback for getActiveFlag and StatsManager's log level together.
     */
    public void setActiveFlag(int activeFlag) {
        this.activeFlag = activeFlag;
        StatsManager.getInstance().setLogLevel(this.activeFlag);
    }

    /**
     * The listener is held by StatsHelper, not by this class.
     */
    public void setAppointEventListener(StatsHelper.Listener listener) {
        StatsHelper.getInstance().setListener(listener);
    }
}
