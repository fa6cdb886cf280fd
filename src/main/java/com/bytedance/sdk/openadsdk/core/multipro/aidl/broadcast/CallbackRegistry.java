/*
 * Keeps, for each string key, a RemoteCallbackList holding one cross-process IAdCallback, and
 * turns incoming event type strings into calls on that callback. registerCallback stores a fresh
 * list for the key, and dispatchEvent runs the synchronized dispatch, which picks the callback
 * method by comparing the event type against decoded constants. For one event type the list is
 * taken out of the map before the broadcast, and for another the list is killed after it.
 * Registration and dispatch both lock on the singleton instance, and the map itself is also a
 * synchronized map.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.broadcast;

import app.util3.AppUtils;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.IAdCallback;
import com.support.text.codec.StringDecoder;

import java.util.Map;

public class CallbackRegistry extends BroadcastStub {

    private static volatile CallbackRegistry instance;
    /**
     * Static, so every caller shares it through the singleton; an entry stays until a removing
     * event arrives for its key or a later registration overwrites it.
     */
    private static Map<String, RemoteCallbackList<IAdCallback>> callbackMap = AppUtils.newSynchronizedMap();

    /**
     * A failure inside one callback is logged and the loop moves on to the next item; any other
     * throwable, such as one from beginBroadcast, is caught by the outer handler and logged, so
     * dispatch never throws back to the binder caller.
     */
    private synchronized void dispatchToCallbacks(String key, String eventType) {
        try {
            if (callbackMap != null) {
                RemoteCallbackList<IAdCallback> list;
                // For this one event type the entry is removed while it is dispatched, so later
                // events for the same key find no list until the key is registered again.
                if (app.core.codec.text.strings.StringDecoder.decode(new byte[0], 8).equals(eventType)) {
                    list = callbackMap.remove(key);
                } else {
                    list = callbackMap.get(key);
                }
                if (list != null) {
                    // beginBroadcast takes a snapshot of the live callbacks and must be paired
                    // with finishBroadcast below before the same list can start another broadcast.
                    int count = list.beginBroadcast();
                    for (int i = 0; i < count; i++) {
                        try {
                            IAdCallback cb = list.getBroadcastItem(i);
                            if (cb != null) {
                                // An event type that matches none of the constants still walks the
                                // list but calls no callback method.
                                if (StringDecoder.decode(new byte[0], 98).equals(eventType)) {
                                    cb.onAdShow();
                                } else if (StringDecoder.decode(new byte[0], 108).equals(eventType)) {
                                    cb.onAdClicked();
                                } else if (StringDecoder.decode(new byte[0], 209).equals(eventType)) {
                                    cb.onAdClosed();
                                } else if (app.core.codec.text.strings.StringDecoder.decode(new byte[0], 159).equals(eventType)) {
                                    cb.onVideoComplete();
                                } else if (StringDecoder.decode(new byte[]{77, 35, 96, 9, 87, 0, 118, -72, -9, -39, -118, 97, 106, 76, 71, -77, 88}, 49).equals(eventType)) {
                                    cb.onSkippedVideo();
                                } else if (app.core.codec.text.strings.StringDecoder.decode(new byte[]{103, 117, 101, 71, 56, 112, 110, 76, 118, 69, 85, 65, 72, 119, 61, 61, 10}, 254).equals(eventType)) {
                                    cb.onVideoError();
                                }
                            }
                        } catch (Throwable th) {
                            LogUtils2.logError(app.core.codec.text.strings.StringDecoder.decode(new byte[0], 53),
                                    new StringBuilder(StringDecoder.decode(new byte[0], 220)).append(eventType).append(StringDecoder.decode(new byte[0], 188)).toString(), th);
                        }
                    }
                    list.finishBroadcast();
                    // kill unregisters every callback and makes the list refuse new registrations;
                    // it runs only after finishBroadcast has released the snapshot.
                    if (app.core.codec.text.strings.StringDecoder.decode(new byte[0], 106).equals(eventType)) {
                        list.kill();
                    }
                }
            }
        } catch (Throwable th) {
            LogUtils2.logError(StringDecoder.decode(new byte[0], 131),
                    new StringBuilder(StringDecoder.decode(new byte[0], 84)).append(eventType).append(StringDecoder.decode(new byte[0], 201)).toString(), th);
        }
    }

    /**
     * Double-checked lazy creation; the volatile field makes sure other threads see a fully
     * constructed instance.
     */
    public static CallbackRegistry getInstance() {
        if (instance == null) {
            synchronized (CallbackRegistry.class) {
                if (instance == null) {
                    instance = new CallbackRegistry();
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void registerCallback(String key, IAdCallback cb) throws RemoteException {
        // Building a new list on every call means a second registration for the same key replaces
        // the earlier callback instead of adding to it.
        RemoteCallbackList<IAdCallback> list = new RemoteCallbackList<>();
        list.register(cb);
        callbackMap.put(key, list);
    }

    @Override
    public void dispatchEvent(String key, String eventType) throws RemoteException {
        dispatchToCallbacks(key, eventType);
    }
}
