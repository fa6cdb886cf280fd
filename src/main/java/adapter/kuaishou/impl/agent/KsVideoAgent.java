package adapter.kuaishou.impl.agent;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;

/** The Kuaishou adapter's agent for reward videos: the loaded ads by request key, until shown or dropped. */
public class KsVideoAgent {
    public final HashMap<Integer, KsRewardVideoAd> adMap = new HashMap<>();
    public final AdExposureFailedReason failedReason = new AdExposureFailedReason();
    /** Whether the video being shown has earned its reward. */
    public boolean rewarded;
}
