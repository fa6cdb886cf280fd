/*
 * Static bridge between native code and the Java side of the app, declaring many native entry
 * points alongside Java methods that native code or other classes call back into. Most Java
 * methods forward to the AdManager singleton to show dialogs, pages or ads. The others dispatch
 * results, events and messages to listeners registered through the setters. The parameter-map path
 * runs frphtWTNquGHNglb, which either parks the map on AdManager or hands it to CqFSoLwKHl. That
 * method builds a JSON message on the main thread, passes it to the response listener, and then
 * checks for updates unless the ready flag is set. Listeners must be registered before these
 * dispatch methods run, or the data is only logged.
 */
package com.base.ui;

import app.assets.Logger2;
import app.assets.MainThreadRunner;
import ads.sdk.bridge.AdManager;
import app.config3.NoticeDialog;
import app.remote.config.UpdateDialog;
import app.util.join.impl.DecodedJoiner;
import app.util.text.codec.impl.TextDecoder;

import com.guard.strings.codec.StringDecoder;
import com.cytezo.vujmty;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class iuxktgzobkt {
    /**
     * Listeners are only ever added here, never removed or de-duplicated, so a listener added
     * twice receives each message twice.
     */
    private static final ArrayList<MessageListener> listeners = new ArrayList<>();
    /**
     * Single slot: each setCallback call replaces the previous callback.
     */
    private static ResultCallback callback = null;
    /**
     * Set to true only by IufacwznaewaPfaZl and never reset in this class. Once it is true,
     * CqFSoLwKHl stops before the update check.
     */
    private static boolean ready = false;
    private static boolean enabled = false;
    private static String message = "";
    private static ResponseCallback responseListener = null;
    private static EventCallback eventListener = null;

    public interface EventCallback {
        void onEvent(String eventId, int eventType, String data);
    }

    public interface ResponseCallback {
        void onResponse(String data);
    }

    public interface ResultCallback {
        void onResult(int requestCode, String tag, String data);
    }

    public interface MessageListener {
        void onMessage(String message, int priority);
    }

    private iuxktgzobkt() {
    }

    /**
     * These methods are bound to a native library at call time, and each one throws
     * UnsatisfiedLinkError if no loaded library provides it.
     */
    public static native void AYzgrRqdL();

    public static native void AbFuoVgfIu(int eventId, String eventType, String timestamp, String format, String position, int duration, int uptime, int sessionTime, int elapsedTime, String extra1, String extra2, String extra3, String extra4);

    public static native void ArIaOiVbX(String name, String value);

    public static native void BLeBoM(String value);

    public static native String ByblKbOoLlgCP(String value);

    public static native String FHYuOMtVaKRUAjH();

    public static native void IEjuMPsuz(String method, String param1, String param2, String param3);

    public static native void JBNGIuosTpaImd(String value);

    public static native void JzwDCQ(boolean enabled);

    public static native String MjNdHSTT();

    public static native String NsQFtYiBXwMNJSNpZehz();

    public static native String NtCQZU(String value);

    public static native void NtfjBDBzTAJtGsyqRlYG();

    public static native void PTMhmCtgWIddXm(String value);

    public static native String QmgkR(String text, int key);

    public static native void QuCAgjLtySBEZkOkHX(int value);

    public static native void RtXMxh();

    public static native String SOGjo(String value);

    public static native void SWEnaVGviapgRfdg(String payload, String extra1, String extra2, String extra3, String extra4, int corr);

    public static native void UuILLnLjtqbyRIWeFu();

    public static native void VEWfRUkhSdhyWfNXCsGN(Context context);

    public static native void XzOmmBaRPDFcftIgV();

    public static native String ZCxMPaxuXNHRuAxIH(String value);

    public static native void ZGJZjG(String name, String value);

    public static native void ZIFqqQCAtTIjlNp(String name, String value);

    public static native void ZzCudbeLmbY(boolean enabled);

    public static native String cwcU(String value);

    public static native void dWzDweJQwmv(int type, String timestamp, int retryCount, int errorCode, int diagnostics, String extra1, String extra2, String extra3);

    public static native void dqQCvR(String value);

    public static native String ehbucIBYHEondtHXURp(String name);

    public static native String ezNYNQYi(String text, int key);

    public static native void hXuOUpzJtPHj();

    public static native void iVIdmvAmoGBfOepLADB();

    public static native String iXjCZNwQdHOzscgVxHbU(String input, String data);

    public static native void iZVTuBCjmkif();

    public static native void iZaJ();

    public static native void jJPxBvYqIXlrJXGorkY(String value);

    public static native String jRzyfq();

    public static native void kcTjLV(String name, String value);

    public static native void koRtqlHFx();

    public static native String nXHGod();

    public static native void npQqOVOYMPA(String value);

    public static native void oahjJENqybds(int value);

    public static native void pKmFZWZgsnQPhHvJhZ();

    public static native void pyjQTE();

    public static native void qIkVQGyOXXstSQPK();

    public static native void rMhFUDwNwZfaQcBAn(String value);

    public static native void roJUuGFJ();

    public static native void uoOYeI(int value);

    public static void zheXtNt(String firstValue, String secondValue) {
    }

    /**
     * This and the following one-line methods forward straight to the AdManager singleton. They
     * only work once AdManager.getInstance() can return an instance.
     */
    public static void Xgyzk(String title, String message2) {
        AdManager.getInstance().showNotice(title, message2);
    }

    public static void DMhmlY() {
        AdManager.getInstance().showPolicyDialog();
    }

    public static void QzKOMzk() {
        AdManager.getInstance().showTermsPage();
    }

    public static void WBUHHDFIUGtxDXaRBpbD() {
        AdManager.getInstance().showPrivacyNotice();
    }

    public static void mIDHQ() {
        AdManager.getInstance().showSettingsDialog();
    }

    public static void XcbjtRsYX(String label) {
        AdManager.getInstance().loadBannerAd(label);
    }

    public static void ksCETi(String channel) {
        AdManager.getInstance().openUrl(channel);
    }

    public static void nKSTjk(int rawLength, int fallback) {
        AdManager.getInstance().handleInitResult(rawLength, fallback);
    }

    public static void yXETmMYnJUmZrCBygUN(String tag) {
        AdManager.getInstance().openWebPage(tag);
    }

    public static void qUOKkQ(String message2) {
        // Toast must be shown from a thread with a Looper, so the work is posted to the main
        // thread. The context is fetched when the runnable runs, not when it is posted. A duration
        // of 0 is Toast.LENGTH_SHORT.
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(iuxktgzobkt.getContext(), message2, 0).show();
            }
        });
    }

    public static void uaMY() {
        AdManager.getInstance().clearSession();
    }

    public static String txDeiQRKTMROoeEIfX(String value) {
        String result = ehbucIBYHEondtHXURp(value);
        // Normalises the native result so callers never get null. For example, null or "" yields
        // "", while "abc" is returned unchanged.
        return (result == null || result.length() <= 0) ? "" : result;
    }

    public static void setCallback(ResultCallback customCallback) {
        callback = customCallback;
    }

    public static void NTyoBpCawDzrt(int requestCode, String tag, String data) {
        // Copying the field into a local means the null check and the call use the same callback,
        // even if setCallback runs in between. Without a callback, the result is only logged.
        ResultCallback resultCallback = callback;
        if (resultCallback != null) {
            resultCallback.onResult(requestCode, tag, data);
        } else {
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 233), TextDecoder.decode(new byte[]{}, 211));
        }
    }

    public static void addListener(MessageListener listener) {
        listeners.add(listener);
    }

    public static void setEventListener(EventCallback listener) {
        eventListener = listener;
    }

    public static void WxotssCM(String eventId, String extra, int eventType) {
        EventCallback eventCallback = eventListener;
        if (eventCallback != null) {
            // Note the argument order: extra arrives second but is delivered as the third
            // parameter, data, while eventType moves to second.
            eventCallback.onEvent(eventId, eventType, extra);
        } else {
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 193), TextDecoder.decode(new byte[]{}, 149));
        }
    }

    public static void jxdqPdzBziPAqzUAV(String message2, int previousResult) {
        ArrayList<MessageListener> arrayList = listeners;
        if (arrayList == null || arrayList.isEmpty()) {
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 238), TextDecoder.decode(new byte[]{}, 72));
            return;
        }
        // The fail-fast ArrayList iterator throws ConcurrentModificationException if onMessage
        // calls addListener during this loop.
        Iterator<MessageListener> it = listeners.iterator();
        while (it.hasNext()) {
            MessageListener listener = it.next();
            // A null entry ends the whole dispatch, so listeners after it do not receive this
            // message.
            if (listener == null) {
                Logger2.logDebug(StringDecoder.decode(new byte[]{}, 225), StringDecoder.decode(new byte[]{}, 71));
                return;
            }
            // A debug line is logged for each listener before it is called, built by joining
            // decoded text with the message.
            StringBuilder builder = new StringBuilder();
            String str = DecodedJoiner.join(new byte[]{}, 207, builder, message2);
            Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 126), str);
            listener.onMessage(message2, previousResult);
        }
    }

    public static Context getContext() {
        return AdManager.getInstance().getContext();
    }

    public static void nwUsPgoYV(String name, String value) {
        AdManager.getInstance().showAlertDialog(name, value);
    }

    public static void frphtWTNquGHNglb(final HashMap<String, String> paramsMap) {
        String paramsMapStr = "" + paramsMap;
        Logger2.logVerbose(StringDecoder.decode(new byte[]{}, 95), paramsMapStr);
        try {
            // The map is processed now only when a current activity exists and its local class
            // name contains NoticeDialog's class filter. For example, with the name
            // "ui.MainActivity" and the filter "Main", processing goes ahead. In every other case,
            // including a null name, the map is stored on AdManager as pending extras.
            if (AdManager.getInstance().getActivity() == null || AdManager.getInstance().getActivity().getLocalClassName() == null || !AdManager.getInstance().getActivity().getLocalClassName().contains(NoticeDialog.getInstance().getClassFilter())) {
                AdManager.getInstance().setPendingExtras(paramsMap);
            } else {
                CqFSoLwKHl(paramsMap);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void CqFSoLwKHl(HashMap<String, String> paramsMap) {
        // The copy receives the extra key below, which leaves the caller's map untouched. It also
        // fixes the contents as they were when the runnable was posted.
        final HashMap<String, String> copParamsMap = new HashMap<>(paramsMap);
        MainThreadRunner.post(new Runnable() {
            @Override
            public void run() {
                HashMap hashMap = copParamsMap;
                // An extra entry from vujmty is added before serialising, so it is part of both
                // the stored JSON message and the map passed to checkUpdate.
                hashMap.put(StringDecoder.decode(new byte[]{}, 32), "" + vujmty.OhPJKTHqSQHZtCKm());
                iuxktgzobkt.setMessage(new JSONObject(copParamsMap).toString());
                String afterInfoTmp = "" + paramsMap + TextDecoder.decode(new byte[]{}, 18) + copParamsMap;
                Logger2.logVerbose(StringDecoder.decode(new byte[]{}, 44), afterInfoTmp);
                // The response listener is notified before the ready check, so it receives the
                // message whether or not the update check follows.
                if (iuxktgzobkt.getResponseListener() != null) {
                    iuxktgzobkt.getResponseListener().onResponse(iuxktgzobkt.getMessage());
                }
                // Once IufacwznaewaPfaZl has run, processing ends here and only a debug line is
                // logged.
                if (iuxktgzobkt.VYPdzrtEz()) {
                    Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 201), StringDecoder.decode(new byte[]{}, 121));
                    return;
                }
                // the returned flag is not used here
                iuxktgzobkt.isEnabled();
                Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 139), StringDecoder.decode(new byte[]{}, 6));
                // The third argument, true, is passed together with the augmented copy and the
                // current activity, which may be null at this point.
                UpdateDialog.getShared().checkUpdate(copParamsMap, AdManager.getInstance().getActivity(), true);
            }
        });
    }

    /**
     * Both getMessage and SJvlw return the same field: the last JSON string stored by setMessage.
     */
    public static String getMessage() {
        return message;
    }

    public static String SJvlw() {
        return message;
    }

    /**
     * Returns its argument so a caller can store and use the value in one expression.
     */
    public static String setMessage(String msg) {
        message = msg;
        return msg;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean VYPdzrtEz() {
        return ready;
    }

    /**
     * One-way switch: nothing in this class clears it again.
     */
    public static void IufacwznaewaPfaZl() {
        ready = true;
    }

    /**
     * Only one response listener is held, and a later call replaces the earlier one. Passing null
     * stops notifications from CqFSoLwKHl.
     */
    public static void setResponseListener(ResponseCallback callback2) {
        responseListener = callback2;
    }

    public static ResponseCallback getResponseListener() {
        return responseListener;
    }
}
