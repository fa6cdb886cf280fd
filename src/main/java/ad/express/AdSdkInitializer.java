package ad.express;

import android.text.TextUtils;

import app.ads.core.config.AdManager;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/** Starts the Pangle SDK once, with the first app id the ad config hands in. */
public class AdSdkInitializer {
    private static AdSdkInitializer instance;

    public static synchronized AdSdkInitializer getInstance() {
        if (instance == null) {
            instance = new AdSdkInitializer();
        }
        return instance;
    }

    public void init(String appId) {
        if (TTAdSdk.isInitSuccess() || TextUtils.isEmpty(appId)) {
            return;
        }
        TTAdSdk.init(AdManager.getInstance().getApplication(), new TTAdConfig.Builder().appId(appId).build());
    }
}
