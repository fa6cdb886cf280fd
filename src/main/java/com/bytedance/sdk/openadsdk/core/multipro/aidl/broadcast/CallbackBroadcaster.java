/*
 * Relays ad download and install events to callbacks that other processes registered over binder,
 * grouped by slot ID. register adds a callback to the slot's RemoteCallbackList in a shared static
 * map. unregister, and one special event type, drop the slot's whole list and release each
 * callback before killing the list. sendEvent hands off to a synchronized dispatcher, which picks
 * the callback method by comparing the event type string and calls it on every callback in the
 * slot.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.broadcast;

import app.util3.AppUtils;
import app.shared.text.codec.bytes.TextDecoder;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.AdEvent;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.server.AdRemoteCallback;
import com.strings.codec.core.StringDecoder;

import java.util.Map;

public class CallbackBroadcaster extends BroadcastStub {

    /**
     * volatile, so a thread that sees a non-null reference in the unlocked first check also sees
     * the fully built object.
     */
    private static volatile CallbackBroadcaster instance;

    /**
     * Static and synchronized, so every binder thread shares the same slot lists; each single call
     * such as get or put locks on its own.
     */
    private static Map<String, RemoteCallbackList<AdEvent>> callbackMap = AppUtils.newSynchronizedMap();

    /**
     * Double-checked locking takes the lock only while no instance exists, and the second check
     * stops two threads that both saw null from each building one.
     */
    public static CallbackBroadcaster getInstance() {
        if (instance == null) {
            synchronized (CallbackBroadcaster.class) {
                if (instance == null) {
                    instance = new CallbackBroadcaster();
                }
            }
        }
        return instance;
    }

    @Override
    public void register(String slotID, AdEvent commonCallback) throws RemoteException {
        // The first register for a slot creates its list and later ones reuse it, so the put
        // stores the same object again. For example, two registers on slot A and one on slot B
        // leave a map size of 2.
        RemoteCallbackList<AdEvent> adEventRemoteCallbackList = callbackMap.get(slotID);
        if (adEventRemoteCallbackList == null) {
            adEventRemoteCallbackList = new RemoteCallbackList<>();
        }
        adEventRemoteCallbackList.register(commonCallback);
        callbackMap.put(slotID, adEventRemoteCallbackList);
        LogUtils2.log(StringDecoder.decode(new byte[]{}, 107), TextDecoder.decode(new byte[]{}, 172) + slotID);
        LogUtils2.log(TextDecoder.decode(new byte[]{}, 2), TextDecoder.decode(new byte[]{}, 50) + callbackMap.size());
    }

    @Override
    public void unregister(String slotID, AdEvent commonCallback) throws RemoteException {
        if (callbackMap == null) {
            LogUtils2.log(StringDecoder.decode(new byte[]{}, 169), TextDecoder.decode(new byte[]{}, 165) + slotID);
            return;
        }
        // The callback argument is not used for matching, so every callback registered under the
        // slot is removed and released, not only the one passed in.
        RemoteCallbackList<AdEvent> adEventRemoteCallbackList = callbackMap.remove(slotID);
        if (adEventRemoteCallbackList == null) {
            LogUtils2.log(StringDecoder.decode(new byte[]{}, 221), TextDecoder.decode(new byte[]{}, 167) + slotID);
            return;
        }
        killCallbackList(adEventRemoteCallbackList);
        LogUtils2.log(StringDecoder.decode(new byte[]{}, 75), TextDecoder.decode(new byte[]{}, 10) + slotID);
        LogUtils2.log(TextDecoder.decode(new byte[]{}, 29), TextDecoder.decode(new byte[]{}, 59) + callbackMap.size());

    }

    @Override
    public void sendEvent(String slotID, String callbackType, long intValue, long intValue2, String clickArea, String videoUrl) throws RemoteException {
        // All events go through the synchronized dispatcher, so events arriving on different
        // binder threads run one at a time.
        dispatchEvent(slotID, callbackType, intValue, intValue2, clickArea, videoUrl);
    }

    // Releases every registered callback, then kills the list.
    private void killCallbackList(RemoteCallbackList<AdEvent> adEventRemoteCallbackList) {
        if (adEventRemoteCallbackList != null) {
            try {
                // beginBroadcast must be paired with finishBroadcast, and only one broadcast may
                // run on a list at a time. If anything before finishBroadcast throws, the outer
                // catch logs it and the list is not killed.
                int N = adEventRemoteCallbackList.beginBroadcast();
                for (int i = 0; i < N; i++) {
                    try {
                        AdEvent commonCallback = adEventRemoteCallbackList.getBroadcastItem(i);
                        // The cast expects each registered callback to be an AdRemoteCallback. A
                        // failing cast or release is caught for that item alone, so the remaining
                        // items are still released.
                        if (commonCallback != null) {
                            ((AdRemoteCallback) commonCallback).release();
                        }
                    } catch (Throwable throwable) {
                        LogUtils2.logException(TextDecoder.decode(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 191), throwable);
                    }
                }
                adEventRemoteCallbackList.finishBroadcast();
                adEventRemoteCallbackList.kill();
            } catch (Throwable throwable) {
                LogUtils2.logException(StringDecoder.decode(new byte[]{}, 212), TextDecoder.decode(new byte[]{}, 84), throwable);
            }
        }
    }

    private synchronized void dispatchEvent(final String slotID, String callbackType, long intValue, long intValue2, String clickArea, String videoUrl) {
        try {
            if (callbackMap == null) {
                return;
            }
            // This callback type removes and releases all callbacks of the slot.
            if (StringDecoder.decode(new byte[]{}, 93).equals(callbackType)) {
                // Because the list is removed before it is killed, a later event for this slot
                // finds no list, and a later register starts a fresh list.
                RemoteCallbackList<AdEvent> adEventRemoteCallbackList = callbackMap.remove(slotID);
                killCallbackList(adEventRemoteCallbackList);
                LogUtils2.log(TextDecoder.decode(new byte[]{}, 157), StringDecoder.decode(new byte[]{}, 229) + slotID);
                LogUtils2.log(TextDecoder.decode(new byte[]{}, 33), TextDecoder.decode(new byte[]{}, 38) + callbackMap.size());
                return;
            }
            RemoteCallbackList<AdEvent> adEventRemoteCallbackList = callbackMap.get(slotID);
            // If the slot has no list, the event is dropped without logging.
            if (adEventRemoteCallbackList != null) {
                int N = adEventRemoteCallbackList.beginBroadcast();
                // Each callback is handled on its own. With three callbacks, if the second throws,
                // its failure is logged and the first and third still receive the event.
                for (int i = 0; i < N; i++) {
                    AdEvent commonCallback = null;
                    try {
                        commonCallback = adEventRemoteCallbackList.getBroadcastItem(i);
                        if (commonCallback == null) {
                            continue;
                        }
                        // Only the first matching type is called, and an unknown type still walks
                        // the list but calls nothing. onDownloadFinished ignores intValue2,
                        // onInstalled takes only the two strings, and onIdle takes no arguments.
                        if (StringDecoder.decode(new byte[]{}, 14).equals(callbackType)) {
                            commonCallback.onIdle();
                        } else if (TextDecoder.decode(new byte[]{}, 133).equals(callbackType)) {
                            commonCallback.onDownloadActive(intValue, intValue2, clickArea, videoUrl);
                        } else if (StringDecoder.decode(new byte[]{}, 214).equals(callbackType)) {
                            commonCallback.onDownloadPaused(intValue, intValue2, clickArea, videoUrl);
                        } else if (StringDecoder.decode(new byte[]{}, 109).equals(callbackType)) {
                            commonCallback.onDownloadFailed(intValue, intValue2, clickArea, videoUrl);
                        } else if (StringDecoder.decode(new byte[]{}, 110).equals(callbackType)) {
                            commonCallback.onDownloadFinished(intValue, clickArea, videoUrl);
                        } else if (TextDecoder.decode(new byte[]{}, 62).equals(callbackType)) {
                            commonCallback.onInstalled(clickArea, videoUrl);
                        }
                    } catch (Throwable throwable) {
                        LogUtils2.logException(StringDecoder.decode(new byte[]{}, 127),
                                TextDecoder.decode(new byte[]{}, 41) + callbackType + StringDecoder.decode(new byte[]{-34, -86, -64, -65, -40, -111, -16, 123, 30, 10, 91, -89, -97, -95, -86, 82, -68, 4, -100
                                }, 255), throwable);
                    }
                }
                // This runs even when items threw, because every item's error is caught inside the
                // loop. Skipping it would block the next beginBroadcast on this list.
                adEventRemoteCallbackList.finishBroadcast();
            }
        } catch (Throwable throwable) {
            // Failures outside the per-item handling, such as in map access or beginBroadcast, are
            // logged here, so nothing propagates back to the caller of sendEvent.
            LogUtils2.logException(TextDecoder.decode(new byte[]{}, 38), StringDecoder.decode(new byte[]{}, 171) + callbackType + TextDecoder.decode(new byte[]{}, 78), throwable);
        }
    }

}
