/*
 * Keeps a process-wide registry of `ComponentController` instances keyed by component id and
 * exposes static shortcuts that forward to them. `register` installs or re-initialises the
 * controller for a session's key. The forwarding methods go through `getController`, which creates
 * an empty controller for an unknown id, so calls made before registration reach a sessionless
 * controller and return early. Sessions are additionally cached by id once a controller has one,
 * and `isUninitialized` inspects the map without adding entries.
 */
package com.bytedance.sdk.component.ei.manager;

import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.api.Controller;
import com.bytedance.sdk.component.eventlog.api.DatabaseConfig;
import com.bytedance.sdk.component.eventlog.api.EventTask;
import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.bytedance.sdk.component.eventlog.api.SessionListener;
import com.bytedance.sdk.component.utils.SdkLog;
import com.strings.codec.text.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ComponentRegistry {
    public static final ConcurrentHashMap<String, ComponentController> controllers = new ConcurrentHashMap<>();
    /**
     * `addListener` appends to this list, and `getListeners` hands out the same live list rather
     * than a snapshot.
     */
    private static volatile List<SessionListener> listeners = new ArrayList();
    /**
     * Entries are only added, never removed or replaced, so a later `register` with the same key
     * does not change a session already cached here.
     */
    private static ConcurrentHashMap<String, CacheHost> sessionCache = new ConcurrentHashMap<>();

    /**
     * Returns null after logging when the config, its key or its context is missing. An existing
     * controller for the key is re-initialised in place, so callers already holding it see the new
     * session.
     */
    public static Controller register(CacheHost config) {
        if (config == null || TextUtils.isEmpty(config.getKey()) || config.getContext() == null) {
            SdkLog.logTagged(StringDecoder.decode(new byte[] {},
                    237), StringDecoder.decode(new byte[] {}, 183));
            return null;
        }
        ComponentController instance = controllers.get(config.getKey());
        if (instance == null) {
            instance = new ComponentController(config);
        } else {
            instance.init(config);
        }
        controllers.put(config.getKey(), instance);
        return instance;
    }

    /**
     * Never returns null. An unknown id gets a new, uninitialised controller that stays in the map
     * until `register` re-initialises it with a session.
     */
    public static Controller getController(final String componentId) {
        ConcurrentHashMap<String, ComponentController> concurrentHashMap = controllers;
        ComponentController instance = concurrentHashMap.get(componentId);
        if (instance == null) {
            instance = new ComponentController();
            concurrentHashMap.put(componentId, instance);
        }
        return instance;
    }

    /**
     * The session is cached only when non-null, so ids that have no session yet are looked up
     * again on every call.
     */
    public static CacheHost getSession(String componentId) {
        CacheHost session = sessionCache.get(componentId);
        if (session == null) {
            session = getController(componentId).getSession();
            if (session != null) {
                sessionCache.put(componentId, session);
            }
        }
        return session;
    }

    public static void setDatabaseConfig(DatabaseConfig dbConfig, String componentId) { getController(componentId).setDatabaseConfig(dbConfig); }

    public static void setEnabled(boolean isEnabled, String componentId) { getController(componentId).setEnabled(isEnabled); }

    /**
     * Forwards to the controller's `start`, which only starts the adapter.
     */
    public static void release(String componentId) { getController(componentId).start(); }

    public static void reportEventName(String componentId, String eventName) { getController(componentId).reportEventName(eventName); }

    public static void reportBatch(String componentId, String clientInfo, List<String> eventList, boolean isTimeSequence, Map<String, String> map3, JSONObject categoryObject) {
        getController(componentId).reportBatch(clientInfo, eventList, isTimeSequence, map3, categoryObject);
    }

    public static void enqueue(EventTask task, String componentId) { getController(componentId).enqueue(task); }

    /**
     * The session is disabled first, then the controller's `begin` is run through its usual
     * network and thread gating.
     */
    public static void stop(String componentId) {
        setEnabled(false, componentId);
        getController(componentId).begin();
    }

    public static List<SessionListener> getListeners() { return listeners; }

    public static void addListener(SessionListener sessionListener) {
        if (sessionListener != null) {
            listeners.add(sessionListener);
        }
    }

    /**
     * Uses `controllers.get` instead of `getController`, so checking an unknown id does not create
     * an entry; an id created only through `getController` still reports true because its session
     * is null.
     */
    public static boolean isUninitialized(String componentId) {
        ComponentController instance = controllers.get(componentId);
        return instance == null || instance.getSession() == null || instance.getAdapter() == null || instance.getSettings() == null;
    }
}
