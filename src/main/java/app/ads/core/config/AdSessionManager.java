package app.ads.core.config;

import android.app.Activity;

import app.ads.config.AdRequest;

import java.util.ArrayList;
import java.util.List;

/** The ad session: the activity that ads show over, and the ads that were discarded in it. */
public final class AdSessionManager {
    private static final AdSessionManager INSTANCE = new AdSessionManager();
    private final List<Integer> discarded = new ArrayList<>();

    public static AdSessionManager getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return ads.sdk.bridge.AdManager.getInstance().getActivity();
    }

    public void onDiscard(AdRequest request) {
        discarded.add(request.getId());
    }
}
