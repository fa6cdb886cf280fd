/*
 * Fans analytics calls out to a list of plugins and, for many calls, also to EventAgent through
 * trackEvent. Plugin classes are found at attach time: applicationAttachBaseContext reads XML
 * assets, collects distinct class names and instantiates those that implement AnalyticsPlugin. It
 * must run before the other calls if plugins are to receive them. Map-carrying events are queued
 * by event(context, id, data) and delivered off the caller's thread by a background thread that
 * init starts. That thread drains the shared queue, adds timing properties and hands each entry to
 * every plugin and to trackEvent. Most other public methods loop over the plugins directly on the
 * caller's thread.
 */
package app.analytics.core;

import analytics.EventAgent;
import app.ads.bridge.AdBridge;
import ads.sdk.bridge.AdManager;
import app.assets.Logger2;
import app.assets.AssetLoader;
import app.assets.MmkvStore;
import app.assets.UsageTracker;
import app.callbacks.SuccessListener;
import app.image.base.SingletonBase;
import app.strings.codec.StringCipher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cytezo.DeviceInfo;
import com.strings.decoder.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class AnalyticsManager extends SingletonBase {
    public static final String TAG = StringCipher.decode(new byte[]{}, 164);

    /**
     * Queue of event id and property map pairs, shared between callers of event(context, id, data)
     * and the background thread. Adds and drains are done while synchronized on the list itself.
     */
    private final ArrayList<Map.Entry<String, HashMap<String, String>>> pendingEvents = new ArrayList<Map.Entry<String, HashMap<String, String>>>();
    /**
     * Filled only by loadPlugin, in the order class names were first found in the XML assets. That
     * order is the order in which plugins receive every call.
     */
    private final List<AnalyticsPlugin> plugins = new ArrayList<AnalyticsPlugin>();
    /**
     * Set lazily by trackEvent: -1 means not yet probed, 0 means EventAgent.getInstance() threw,
     * and 1 means it is usable. The probe runs once, so after a failure trackEvent stays silent
     * for the rest of the process.
     */
    private int sdkState = -1;
    /**
     * Makes init run its body only once; later calls do nothing.
     */
    private boolean initialized = false;

    /**
     * Consumer loop started by init. It never exits: any Throwable in a pass is printed and
     * logged, and the loop goes round again.
     */
    private Thread eventThread = new Thread() {

        @Override
        public void run() {
            super.run();
            // Local buffer reused on each pass, so delivery to plugins happens outside the queue
            // lock and event() can keep adding while it runs.
            ArrayList<Map.Entry<String, HashMap<String, String>>> eventsCopy = new ArrayList<Map.Entry<String, HashMap<String, String>>>();
            while (true) {
                try {
                    synchronized (pendingEvents) {
                        eventsCopy.addAll(pendingEvents);
                        pendingEvents.clear();
                    }
                    if (eventsCopy.size() > 0) {
                        // The context handed to plugins comes from the Application held by
                        // AdManager, not from the context given to event().
                        sendEvents(AdManager.getInstance().getApplication(), eventsCopy);
                        eventsCopy.clear();
                    }
                    // Sleeps until event() queues something and notifies this thread, unless it queued something meanwhile
                    synchronized (eventThread) {
                        if (pendingEvents.isEmpty()) {
                            eventThread.wait();
                        }
                    }
                    // Short pause after each wake-up, so events queued in a burst within about 200
                    // ms are delivered together in the next pass.
                    Thread.sleep(200L);
                } catch (Throwable tr) {
                    tr.printStackTrace();
                    String msg = (StringCipher.decode(new byte[]{}, 147)) + tr;
                    Logger2.logDebug(StringCipher.decode(new byte[]{}, 244), msg);
                }
            }
        }

    };

    /**
     * Looks up the shared instance through SingletonBase's class-keyed getInstance and casts it.
     */
    public static AnalyticsManager getInstance() {
        return (AnalyticsManager) getInstance(AnalyticsManager.class);
    }

    /**
     * Runs on the event thread. For each entry, sdkExtendParameters first adds timing keys to the
     * queued map in place. A copy of that map is then what every plugin and trackEvent receive.
     * The catch sits outside the loop, so an exception from one plugin ends delivery for the rest
     * of that batch.
     */
    private void sendEvents(Application applicationContext, ArrayList<Map.Entry<String, HashMap<String, String>>> eventsCopy) {
        try {
            if (eventsCopy.isEmpty()) {
                return;
            }

            for (Map.Entry<String, HashMap<String, String>> stringHashMapEntry : eventsCopy) {
                String key = stringHashMapEntry.getKey();
                HashMap<String, String> map = stringHashMapEntry.getValue();
                sdkExtendParameters(key, map);
                HashMap<String, String> map2 = new HashMap<String, String>(map);
                Logger2.logDebugChecked(StringCipher.decode(new byte[]{}, 226), (StringDecoder.decode(new byte[]{}, 23)) + key);
                for (AnalyticsPlugin plugin : plugins) {
                    plugin.event(applicationContext.getApplicationContext(), key, map2);
                }
                trackEvent(key, map2);
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
            String msg = (StringDecoder.decode(new byte[]{}, 128)) + tr;
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 21), msg);
        }
    }

    /**
     * Asks AssetLoader for a list of strings, using text fetched from the bridge as its argument,
     * and parses each string as an XML document. The text of the first element with the decoded
     * tag name becomes a plugin class name. Documents without that element and repeated names are
     * skipped. An IO, parser-configuration or SAX error stops the scan, but names gathered before
     * it are still loaded.
     */
    private void loadPlugins(Context context) {
        ArrayList<String> pluginClasses = new ArrayList<String>();
        try {
            List<String> xmls = AssetLoader.listFiles(context, AdBridge.getBridge().fetchText(StringDecoder.decode(new byte[]{}, 55)));
            // A null or empty list means no plugins, which leaves every forwarding method a no-op.
            if (xmls == null || xmls.size() == 0) {
                return;
            }
            for (String xml : xmls) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                DocumentBuilder builder = factory.newDocumentBuilder();
                Document document = builder.parse(new ByteArrayInputStream(xml.getBytes()));
                Element root = document.getDocumentElement();
                if (root == null) {
                    continue;
                }
                Element className = (Element) root.getElementsByTagName(StringDecoder.decode(new byte[]{}, 83)).item(0);
                if (className == null || pluginClasses.contains(className.getTextContent())) {
                    continue;
                }
                pluginClasses.add(className.getTextContent());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
        for (String pluginClass : pluginClasses) {
            loadPlugin(pluginClass, context);
        }
    }

    /**
     * Loads the class with this class's loader and keeps a new no-argument instance only if it
     * implements AnalyticsPlugin. A null name, a class that cannot be found and a failed
     * construction that throws an Exception all add nothing, with nothing logged.
     */
    private void loadPlugin(String className, Context context) {
        if (className == null) {
            return;
        }
        ClassLoader classLoader = getClass().getClassLoader();
        try {
            Class<AnalyticsPlugin> adPluginClass = AnalyticsPlugin.class;
            Class<?> newClass = classLoader.loadClass(className);
            if (adPluginClass.isAssignableFrom(newClass)) {
                AnalyticsPlugin adPluginInstance = (AnalyticsPlugin) newClass.newInstance();
                plugins.add(adPluginInstance);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Passes the id and data to EventAgent's keyBehaviorEvent after a one-time probe that
     * getInstance() works. Several callers pass null data.
     */
    public void trackEvent(String eventId, HashMap<String, String> data) {
        if (sdkState == -1) {
            sdkState = 0;
            try {
                EventAgent.getInstance();
                sdkState = 1;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        if (sdkState == 1) {
            EventAgent.getInstance().keyBehaviorEvent(eventId, data);
        }
    }

    /**
     * Each lifecycle forwarder calls the matching plugin method in plugin order on the caller's
     * thread.
     */
    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void activityOnCreate(Activity activity) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.onCreate(activity);
        }
    }

    public void activityOnDestroy(Activity activity) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.onDestroy(activity);
        }
    }

    public void activityOnPause(Activity activity) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.onPause(activity);
        }
    }

    public void activityOnResume(Activity activity) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.onResume(activity);
        }
    }

    /**
     * Only this path fills the plugin list, so plugins see only the calls made after it has run.
     * They receive the application but not the base context.
     */
    public void applicationAttachBaseContext(Application application, Context base) {
        loadPlugins(application);
        for (AnalyticsPlugin plugin : plugins) {
            plugin.applicationAttachBaseContext(application);
        }
    }

    public void applicationOnCreate(Application application) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.applicationOnCreate(application);
        }
    }

    public void bonus(double coinAmount, int source) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.bonus(coinAmount, source);
        }
    }

    public void bonus(String item, int amount, double price, int source) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.bonus(item, amount, price, source);
        }
    }

    public void buy(String item, int amount, double price) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.buy(item, amount, price);
        }
    }

    /**
     * Unlike most forwarders, catches any Throwable so that a plugin failure does not reach the
     * caller. It also stops delivery to the plugins that follow.
     */
    public void crashUpload(String what, HashMap<String, Object> data) {
        try {
            for (AnalyticsPlugin plugin : plugins) {
                plugin.crashUpload(what, data);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Ids with the decoded prefix go through the queued path with an empty map and are delivered
     * later on the event thread. Other ids, and null or empty ones, go straight to each plugin's
     * id-only event and to trackEvent with null data.
     */
    public void event(Context context, String eventId) {
        if (!TextUtils.isEmpty(eventId) && eventId.startsWith(StringCipher.decode(new byte[]{}, 155))) {
            event(context, eventId, new HashMap<String, String>());
        } else {
            for (AnalyticsPlugin plugin : plugins) {
                plugin.event(context, eventId);
            }
            trackEvent(eventId, null);
        }
    }

    /**
     * A null label falls back to the id-only overload. Otherwise trackEvent gets a one-entry map
     * keyed by the event id itself: id "a" with label "b" sends {a=b}.
     */
    public void event(Context context, String eventId, String label) {
        if (label == null) {
            event(context, eventId);
        } else {
            for (AnalyticsPlugin plugin : plugins) {
                plugin.event(context, eventId, label);
            }
            HashMap<String, String> data = new HashMap<String, String>(1);
            data.put(eventId, label);
            trackEvent(eventId, data);
        }
    }

    /**
     * Copies data before queuing, so later changes by the caller do not alter what is sent, then
     * wakes the event thread. A null map makes the HashMap copy throw; the exception is caught and
     * logged and the event is dropped. Events queued before init wait until the thread starts.
     */
    public void event(Context context, String eventId, HashMap<String, String> data) {
        try {
            synchronized (pendingEvents) {
                pendingEvents.add(new AbstractMap.SimpleEntry<String, HashMap<String, String>>(eventId, new HashMap<String, String>(data)));
            }
            synchronized (eventThread) {
                eventThread.notify();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            String msg = (StringDecoder.decode(new byte[]{}, 218)) + throwable;
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 109), msg);
        }
    }

    /**
     * Reaches plugins only; trackEvent is not called.
     */
    public void eventValue(Context context, String eventId, HashMap<String, String> attributes, int counter) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.eventValue(context, eventId, attributes, counter);
        }
    }

    /**
     * Plugins get both level and cause, while trackEvent gets only a decoded prefix joined with
     * the level, with null data. For example, level "3" sends prefix plus "3".
     */
    public void failLevel(String level, String cause) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.failLevel(level, cause);
        }
        trackEvent((StringCipher.decode(new byte[]{}, 3)) + level, null);
    }

    /**
     * As with failLevel, the score goes to plugins only, not to trackEvent.
     */
    public void finishLevel(String level, String score) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.finishLevel(level, score);
        }
        trackEvent((StringDecoder.decode(new byte[]{}, 24)) + level, null);
    }

    /**
     * Starts the event thread, initializes plugins, then fires launch events through the id-only
     * overload. When the stored count read under one decoded key is 0, a 1 is written under a
     * separately decoded key and an extra event fires before the one that fires on every init.
     */
    public void init(Context context) {
        if (!initialized) {
            initialized = true;
            if (eventThread != null) {
                eventThread.start();
            }
            for (AnalyticsPlugin plugin : plugins) {
                plugin.init(context);
            }
            int appStartTimes = MmkvStore.getInt2(StringCipher.decode(new byte[]{}, 60), 0);
            if (appStartTimes == 0) {
                MmkvStore.putInt3(StringDecoder.decode(new byte[]{}, 121), 1);
                event(context, StringDecoder.decode(new byte[]{}, 150));
            }
            event(context, StringDecoder.decode(new byte[]{}, 29));
        }
    }

    /**
     * Adds four readings from DeviceInfo (Wi-Fi SSID, music volume, battery level while charging,
     * battery level) as strings. They are written into the caller's map when one is given. The
     * result goes only to plugins, synchronously, bypassing the queue and trackEvent.
     */
    public void limitedEvent(Context context, String what, HashMap<String, String> table) {
        if (table == null) {
            table = new HashMap<String, String>();
        }
        table.put(StringDecoder.decode(new byte[]{}, 132), DeviceInfo.getWifiSsid());
        table.put(StringDecoder.decode(new byte[]{}, 202), DeviceInfo.getMusicVolume() + "");
        table.put(StringCipher.decode(new byte[]{}, 182), DeviceInfo.getBatteryLevelIfCharging() + "");
        table.put(StringCipher.decode(new byte[]{}, 62), DeviceInfo.getBatteryLevel() + "");
        for (AnalyticsPlugin plugin : plugins) {
            plugin.event(context, what, table);
        }
    }

    public void onPageEnd(String what) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.onPageEnd(what);
        }
    }

    public void onPageStart(String what) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.onPageStart(what);
        }
    }

    public void pay(double price, double revenue, int source) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.pay(price, revenue, source);
        }
    }

    public void pay(double price, String currency, int amount, double revenue, int source) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.pay(price, currency, amount, revenue, source);
        }
    }

    public void profileSignIn(String userId) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.profileSignIn(userId);
        }
    }

    public void profileSignIn(String userId, String type) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.profileSignIn(userId, type);
        }
    }

    public void profileSignOff() {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.profileSignOff();
        }
    }

    public void realTimeUpload(String what, HashMap<String, Object> data) {
        try {
            for (AnalyticsPlugin plugin : plugins) {
                plugin.realTimeUpload(what, data);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on ids with the decoded prefix and writes into properties in place. With 12
     * seconds since last activity it writes "12" and "12000". Above 40, for example 90, it writes
     * "40", a fixed decoded value and "90000". The millisecond value is never capped and is an int
     * product, so counts above 2147483 seconds wrap.
     */
    public void sdkExtendParameters(String eventId, HashMap<String, String> properties) {
        try {
            if (TextUtils.isEmpty(eventId) || !eventId.startsWith(StringCipher.decode(new byte[]{}, 17))) {
                return;
            }
            int secondTime = UsageTracker.getInstance().secondsSinceLastActive();
            String key;
            String value;
            if (secondTime > 40) {
                key = StringDecoder.decode(new byte[]{}, 106);
                properties.put(key, "40");
                key = StringCipher.decode(new byte[]{}, 231);
                value = StringCipher.decode(new byte[]{}, 223);
            } else {
                key = StringCipher.decode(new byte[]{}, 171);
                value = secondTime + "";
            }
            properties.put(key, value);
            key = StringCipher.decode(new byte[]{}, 109);
            properties.put(key, (secondTime * 1000) + "");
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    public void setAccountId(String userId) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.setAccountId(userId);
        }
    }

    public void setDNAnalyticsInitCallBack(SuccessListener listener) {
        try {
            for (AnalyticsPlugin plugin : plugins) {
                plugin.setDNAnalyticsInitCallBack(listener);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setFirstLaunchEvent(Context context, List<String> eventIds) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.setFirstLaunchEvent(context, eventIds);
        }
    }

    public void setOpenGLContext(GL10 gl) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.setOpenGLContext(gl);
        }
    }

    /**
     * trackEvent gets a decoded prefix joined with the level number, with null data.
     */
    public void setPlayerLevel(int level) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.setPlayerLevel(level);
        }
        trackEvent((StringDecoder.decode(new byte[]{}, 100)) + level, null);
    }

    /**
     * Same pattern as setPlayerLevel, using a different decoded prefix.
     */
    public void startLevel(String level) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.startLevel(level);
        }
        trackEvent((StringCipher.decode(new byte[]{}, 188)) + level, null);
    }

    public void trackCommonParameter(Map<String, Object> properties) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.trackCommonParameter(properties);
        }
    }

    public void trackCustomParameter(String deviceId) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.trackCustomParameter(deviceId);
        }
    }

    public void use(String item, int amount, double price) {
        for (AnalyticsPlugin plugin : plugins) {
            plugin.use(item, amount, price);
        }
    }


}
