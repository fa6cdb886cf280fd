package adapter.kuaishou.impl.agent;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;

/** Starts the Kuaishou ad SDK once, with the app id that the ad config names. */
public final class KsInitHelper {
    public static boolean isInitialized;

    private KsInitHelper() {
    }

    public static synchronized void init(Context context, String appId) {
        if (isInitialized || TextUtils.isEmpty(appId)) {
            return;
        }
        isInitialized = KsAdSDK.init(context, appId);
    }
}
