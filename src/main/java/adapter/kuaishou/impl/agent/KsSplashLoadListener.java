package adapter.kuaishou.impl.agent;

import app.assets.AdLogUtil;

import com.ads.KuaishouAdapter;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

/** Load result of the splash that openSplash loads ahead of any request; the loaded splash is only logged. */
public class KsSplashLoadListener implements KsLoadManager.SplashScreenAdListener {
    private final KsSplashAgent agent;

    public KsSplashLoadListener(KsSplashAgent agent) {
        this.agent = agent;
    }

    @Override
    public void onError(int code, String message) {
        AdLogUtil.logErrorMessage(KuaishouAdapter.TAG, "KSSpalsh   load failed " + code + " " + message);
    }

    @Override
    public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
        AdLogUtil.logDebugMessage(KuaishouAdapter.TAG, "KSSpalsh   loaded for " + KsSplashAgent.splashPosId);
    }
}
