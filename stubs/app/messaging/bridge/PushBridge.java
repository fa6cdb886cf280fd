// Stand-in for the push/attribution SDK's bridge (its SDK is not in the first commit): events and
// listeners are taken and kept; nothing is sent anywhere.
package app.messaging.bridge;

import OO0O.OOOO.o00ooo0o.oo0O0.reporting.ResultCallback;
import OO0O.OOOO.o00ooo0o.oo0O0.reporting.SuccessCallback;

import java.util.Map;

public class PushBridge {
    private static final PushBridge INSTANCE = new PushBridge();

    public static PushBridge getInstance() {
        return INSTANCE;
    }

    public void startSafely() {
    }

    public void trackEvent(String key, Map<String, String> data) {
    }

    public void addListener(SuccessCallback callback) {
    }

    public void registerChannel(String name, ResultCallback callback) {
    }
}
