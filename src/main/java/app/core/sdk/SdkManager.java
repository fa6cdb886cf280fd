package app.core.sdk;

import java.util.HashMap;

import app.ads.config.AdManager2;

/** Whether the ad SDKs have started: ready once any of them reported a successful start. */
public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public boolean isSdkReady() {
        HashMap state = AdManager2.getInstance().getInitState();
        return state != null && state.containsValue(Boolean.TRUE);
    }
}
