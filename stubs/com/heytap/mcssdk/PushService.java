// Stand-in for the HeyTap push SDK's PushService (not served by Maven Central): only the calls the app's
// push provider makes; it shows no system prompt.
package com.heytap.mcssdk;

public class PushService {
    private static final PushService INSTANCE = new PushService();

    public static PushService getInstance() {
        return INSTANCE;
    }

    public void requestNotificationPermission() {
    }
}
