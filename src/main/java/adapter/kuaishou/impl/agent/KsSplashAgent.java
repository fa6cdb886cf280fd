package adapter.kuaishou.impl.agent;

import android.view.View;

import app.ads.config.ActivityHost;
import app.ads.config.AdRequest;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.kwad.sdk.core.response.model.KsGroupAgent;

import java.util.HashMap;

/** The Kuaishou adapter's agent for splash ads: the loaded ads by request key, and their showing. */
public class KsSplashAgent {
    public static final AdExposureFailedReason failedReason = new AdExposureFailedReason();
    /** The splash position that openSplash loads. */
    public static String splashPosId;
    private static KsSplashAgent instance;

    public final HashMap<Integer, KsSplashScreenAd> adMap = new HashMap<>();

    public static synchronized KsSplashAgent getInstance() {
        if (instance == null) {
            instance = new KsSplashAgent();
        }
        return instance;
    }

    /** Puts the splash's view in the host and reports its show, click and end to the request. */
    public void showSplash(final AdRequest adRequest, ActivityHost activityHost, KsSplashScreenAd ad) {
        View view = ad.getView(activityHost.getActivity(), new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                adRequest.onAdClicked();
            }

            @Override
            public void onAdShowError(int code, String message) {
                adRequest.notifyShowFailed(String.valueOf(code), message);
            }

            @Override
            public void onAdShowEnd() {
                adRequest.notifyAdClosed();
                adRequest.notifyAdFinished();
            }

            @Override
            public void onAdShowStart() {
                KsGroupAgent.tjShowEvent(adRequest);
                adRequest.onAdShown();
            }

            @Override
            public void onSkippedAd() {
                adRequest.notifyAdClosed();
                adRequest.notifyAdFinished();
            }
        });
        activityHost.bindView(view, adRequest.getPosition());
    }
}
