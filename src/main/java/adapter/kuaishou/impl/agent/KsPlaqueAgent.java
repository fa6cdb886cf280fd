package adapter.kuaishou.impl.agent;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;

/** The Kuaishou adapter's agent for interstitial ads: the loaded ads by request key, until shown or dropped. */
public class KsPlaqueAgent {
    public final HashMap<Integer, KsInterstitialAd> adMap = new HashMap<>();
    public final AdExposureFailedReason failedReason = new AdExposureFailedReason();
}
