/*
 * Fans broadcast events out to AdBroadcastListener callbacks kept per component name in
 * RemoteCallbackLists. registerListener stores a fresh one-listener list under the name. onEvent
 * goes through the synchronized dispatchEvent, which reads the list for that name for most events.
 * For one event it instead removes both the plain-name list and the list under ExtraConfig's
 * encrypted form of the name. Each listener is mapped from the event name to one callback method,
 * with two helpers unpacking extras for onVerify and onArrived. After the loop the list may be
 * killed.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.broadcast;

import app.support.codec.text.strings.StringDecoder;
import app.util3.AppUtils;

import android.os.Bundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.AdBroadcastListener;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.settings.ExtraConfig;

import java.util.Map;

/**
 * 广播分发器。用于分发广播事件
 */
public class AdEventBroadcaster extends BroadcastStub {

    /**
     * Static and shared through the single instance; each value holds only the listener from the
     * latest registration for that key.
     */
    private static Map<String, RemoteCallbackList<AdBroadcastListener>> listenerMap = AppUtils.newSynchronizedMap();
    private static volatile AdEventBroadcaster instance;

    @Override
    public synchronized void registerListener(String componentName, AdBroadcastListener listener) throws RemoteException {
        // A new list per call, so a repeat registration under the same key replaces the previous
        // listener rather than joining it.
        RemoteCallbackList<AdBroadcastListener> list = new RemoteCallbackList<>();
        list.register(listener);
        listenerMap.put(componentName, list);
    }

    @Override
    public void onEvent(String componentName, String broadcastEvent, Bundle extras) throws RemoteException {
        dispatchEvent(componentName, broadcastEvent, extras);
    }

    /**
     * Synchronized so dispatches never interleave on this instance; errors in a single listener
     * are logged and skipped, while errors elsewhere fall to the outer catch and are logged with
     * the event name.
     */
    private synchronized void dispatchEvent(String componentName, String broadcastEvent, Bundle extras) {
        try {
            if (listenerMap != null) {
                RemoteCallbackList<AdBroadcastListener> list = null;
                RemoteCallbackList<AdBroadcastListener> encryptedList = null;
                // For this event both entries are taken out of the map, so later events for the
                // component find no listeners under either key.
                if (StringDecoder.decode(new byte[]{}, 223).equals(broadcastEvent)) {
                    list = listenerMap.remove(componentName);
                    // listeners may also be registered under the derived key of the component name
                    String encryptedComponentName = ExtraConfig.encryptString(componentName);
                    // Stays null for every other event, so the second loop below only runs on the
                    // removal path.
                    encryptedList = listenerMap.remove(encryptedComponentName);
                } else {
                    list = listenerMap.get(componentName);
                }
                if (list != null) {
                    // beginBroadcast returns the snapshot size and must be balanced by
                    // finishBroadcast before another broadcast on this list.
                    int count = list.beginBroadcast();
                    for (int i = 0; i < count; i++) {
                        try {
                            AdBroadcastListener broadcastItem = list.getBroadcastItem(i);
                            if (broadcastItem != null) {
                                // The event name picks exactly one callback through the first
                                // matching branch; a name that matches no branch leaves the
                                // listener untouched.
                                if (com.guard.text.codec.StringDecoder.decode(new byte[]{}, 132).equals(broadcastEvent)) {
                                    broadcastItem.onShow();
                                } else if (com.guard.text.codec.StringDecoder.decode(new byte[]{}, 233).equals(broadcastEvent)) {
                                    broadcastItem.onClick();
                                } else if (StringDecoder.decode(new byte[]{}, 133).equals(broadcastEvent)) {
                                    broadcastItem.onClose();
                                } else if (StringDecoder.decode(new byte[]{}, 105).equals(broadcastEvent)) {
                                    broadcastItem.onComplete();
                                } else if (com.guard.text.codec.StringDecoder.decode(new byte[]{}, 74).equals(broadcastEvent)) {
                                    broadcastItem.onError();
                                } else if (com.guard.text.codec.StringDecoder.decode(new byte[]{}, 51).equals(broadcastEvent)) {
                                    notifyWithBundle(broadcastItem, extras);
                                } else if (StringDecoder.decode(new byte[]{}, 113).equals(broadcastEvent)) {
                                    notifyWithTypedData(broadcastItem, extras);
                                } else if (StringDecoder.decode(new byte[]{}, 106).equals(broadcastEvent)) {
                                    broadcastItem.onSkip();
                                } else if (com.guard.text.codec.StringDecoder.decode(new byte[]{}, 78).equals(broadcastEvent)) {
                                    broadcastItem.onDestroy();
                                }
                            }
                        } catch (Throwable e) {
                            // Logged per listener so one failing callback does not stop delivery
                            // to the others in the snapshot.
                            LogUtils2.e(
                                com.guard.text.codec.StringDecoder.decode(new byte[]{}, 51),
                                new StringBuilder(StringDecoder.decode(new byte[]{
                                    103, 117, 101, 83, 47, 111, 84, 101, 47, 88, 90, 120, 10
                                }, 190))
                                    .append(broadcastEvent)
                                    .append(StringDecoder.decode(new byte[]{}, 246))
                                    .toString(),
                                e
                            );
                        }
                    }
                    // Released after the loop whether or not listeners threw, keeping the
                    // begin/finish pair balanced.
                    list.finishBroadcast();
                    if (com.guard.text.codec.StringDecoder.decode(new byte[]{}, 248).equals(broadcastEvent)) {
                        // kill unregisters all callbacks and blocks later registration on this
                        // list.
                        list.kill();
                    }
                }
                if (encryptedList != null) {
                    // Listeners found under the encrypted key are only offered onDestroy, and only
                    // when the event matches the name checked here.
                    int count = encryptedList.beginBroadcast();
                    for (int i = 0; i < count; i++) {
                        try {
                            AdBroadcastListener broadcastItem = encryptedList.getBroadcastItem(i);
                            if (broadcastItem != null) {
                                if (StringDecoder.decode(new byte[]{}, 96).equals(broadcastEvent)) {
                                    broadcastItem.onDestroy();
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    // Balances the beginBroadcast above for the encrypted list.
                    encryptedList.finishBroadcast();
                    if (com.guard.text.codec.StringDecoder.decode(new byte[]{}, 221).equals(broadcastEvent)) {
                        encryptedList.kill();
                    }
                }
            }
        } catch (Throwable e) {
            // Reached for failures outside the per-listener try, such as in key derivation or in
            // beginBroadcast.
            LogUtils2.e(
                com.guard.text.codec.StringDecoder.decode(new byte[]{}, 119),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 40))
                    .append(broadcastEvent)
                    .append(com.guard.text.codec.StringDecoder.decode(new byte[]{}, 152))
                    .toString(),
                e
            );
        }
    }

    /**
     * Missing keys fall back to false or 0, and null strings become empty strings, so onVerify
     * never receives null text; a null extras throws and is logged by the caller's per-listener
     * catch.
     */
    private void notifyWithBundle(AdBroadcastListener broadcastItem, Bundle extras) throws RemoteException {
        boolean isSuccess = extras.getBoolean(StringDecoder.decode(new byte[]{}, 245));
        int errCode = extras.getInt(com.guard.text.codec.StringDecoder.decode(new byte[]{}, 89));
        String errMsg = extras.getString(com.guard.text.codec.StringDecoder.decode(new byte[]{}, 96));
        int requestCode = extras.getInt(StringDecoder.decode(new byte[]{}, 106));
        String dataTag = extras.getString(StringDecoder.decode(new byte[]{}, 89));
        broadcastItem.onVerify(isSuccess, errCode, errMsg != null ? errMsg : "", requestCode, dataTag != null ? dataTag : "");
    }

    /**
     * The request code read from extras is passed to onArrived and also to AdUtils.copyBundle
     * together with the whole extras Bundle.
     */
    private void notifyWithTypedData(AdBroadcastListener broadcastItem, Bundle extras) throws RemoteException {
        boolean isSuccess = extras.getBoolean(com.guard.text.codec.StringDecoder.decode(new byte[]{}, 136));
        int requestCode = extras.getInt(StringDecoder.decode(new byte[]{}, 134));
        broadcastItem.onArrived(isSuccess, requestCode, AdUtils.copyBundle(requestCode, extras));
    }

    /**
     * Double-checked locking; volatile ensures other threads see the instance only after
     * construction finishes.
     */
    public static AdEventBroadcaster getInstance() {
        if (instance == null) {
            synchronized (AdEventBroadcaster.class) {
                if (instance == null) {
                    instance = new AdEventBroadcaster();
                }
            }
        }
        return instance;
    }
}
