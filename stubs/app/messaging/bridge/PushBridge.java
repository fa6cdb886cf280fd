// Stand-in for the push/attribution SDK's bridge (its SDK is not in this repository): events and
// listeners are taken and kept; nothing is sent anywhere. Once started, it tells each upload listener
// an empty code (no server answered), those added later at once.
package app.messaging.bridge;

import OO0O.OOOO.o00ooo0o.oo0O0.reporting.ResultCallback;
import OO0O.OOOO.o00ooo0o.oo0O0.reporting.SuccessCallback;

import java.util.Map;

public class PushBridge {
    private static final PushBridge INSTANCE = new PushBridge();

    public static PushBridge getInstance() {
        return INSTANCE;
    }

    private final java.util.List<SuccessCallback> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private boolean started;

    public void startSafely() {
        started = true;
        for (SuccessCallback callback : listeners) {
            callback.onSuccess("");
        }
    }

    public void trackEvent(String key, Map<String, String> data) {
    }

    public void addListener(SuccessCallback callback) {
        listeners.add(callback);
        if (started) {
            callback.onSuccess("");
        }
    }

    public void registerChannel(String name, ResultCallback callback) {
    }
}
