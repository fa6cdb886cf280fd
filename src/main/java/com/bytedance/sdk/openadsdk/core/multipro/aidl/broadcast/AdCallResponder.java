/*
 * Answers cross-process calls by looking up a RemoteCallbackList of BundleResultListener callbacks
 * by component name and passing the call to them. registerListener stores a fresh one-listener
 * list under the name. call goes through the synchronized handleCall, which reads or removes that
 * list depending on the event. It invokes onCall only for one event and kills the list for
 * another. The static synchronized map is shared through the single instance that getInstance
 * builds lazily.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.broadcast;

import app.support.codec.text.strings.StringDecoder;
import app.util3.AppUtils;

import android.os.Bundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.openadsdk.core.BundleResultListener;

import java.util.Map;

/**
 * 跨进程方法调用响应器
 */
public class AdCallResponder extends BroadcastStub {

    /**
     * Static, so every instance sees the same entries; each value holds only the listener from the
     * latest registerListener for that component name.
     */
    private static final Map<String, RemoteCallbackList<BundleResultListener>> listenerMap = AppUtils.newSynchronizedMap();
    private static volatile AdCallResponder instance;

    @Override
    public void registerListener(String componentName, BundleResultListener listener) throws RemoteException {
        // A new list per registration means registering again under the same name replaces the
        // earlier listener instead of adding a second one.
        RemoteCallbackList<BundleResultListener> list = new RemoteCallbackList<>();
        list.register(listener);
        listenerMap.put(componentName, list);
    }

    @Override
    public Bundle call(String componentName, String callEvent, Bundle callParams) throws RemoteException {
        return handleCall(componentName, callEvent, callParams);
    }

    /**
     * Synchronized so broadcasts run one at a time through this instance; any Throwable is
     * swallowed, and the empty Bundle is returned when no list exists or onCall is never reached.
     */
    private synchronized Bundle handleCall(String componentName, String callEvent, Bundle callParams) {
        Bundle result = new Bundle();
        try {
            if (listenerMap != null) {
                RemoteCallbackList<BundleResultListener> list;
                // For this event the entry is removed, so later calls under the same name find no
                // list; every other event leaves the entry in place.
                if (StringDecoder.decode(new byte[]{}, 21).equals(callEvent)) {
                    list = listenerMap.remove(componentName);
                } else {
                    list = listenerMap.get(componentName);
                }
                if (list != null) {
                    // beginBroadcast takes a snapshot of registered callbacks and must be paired
                    // with finishBroadcast before the list can be broadcast again.
                    int count = list.beginBroadcast();
                    for (int i = 0; i < count; i++) {
                        try {
                            BundleResultListener broadcastItem = list.getBroadcastItem(i);
                            if (broadcastItem != null) {
                                // Only this event calls onCall; with several listeners each
                                // successful call overwrites result, and a listener that throws is
                                // skipped so the rest still run.
                                if (com.guard.text.codec.StringDecoder.decode(new byte[]{}, 17).equals(callEvent)) {
                                    result = broadcastItem.onCall(callParams.getInt(StringDecoder.decode(new byte[]{
                                        85, 84, 66, 101, 80, 49, 85, 75, 101, 55, 118, 69, 122, 89, 100, 113, 85, 72, 116, 71, 117, 108, 43, 43, 81, 48, 106, 108, 105, 119, 50, 82, 119, 83, 107, 97, 69, 115, 85, 71, 111, 43, 50, 69, 50, 115, 99, 90, 47, 109, 88, 90, 100, 103, 61, 61, 10
                                    }, 201)));
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    // Runs after the loop so the snapshot is released even if some listeners
                    // failed.
                    list.finishBroadcast();
                    if (com.guard.text.codec.StringDecoder.decode(new byte[]{}, 65).equals(callEvent)) {
                        // kill unregisters every callback and makes the list refuse later
                        // registrations.
                        list.kill();
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return result;
    }

    /**
     * Double-checked locking; the volatile field makes a fully built instance visible to other
     * threads.
     */
    public static AdCallResponder getInstance() {
        if (instance == null) {
            synchronized (AdCallResponder.class) {
                if (instance == null) {
                    instance = new AdCallResponder();
                }
            }
        }
        return instance;
    }
}
