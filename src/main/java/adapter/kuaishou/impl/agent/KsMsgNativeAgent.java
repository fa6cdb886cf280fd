package adapter.kuaishou.impl.agent;

import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;

/** The Kuaishou adapter's agent for native ads: the loaded ads by request key, until shown or dropped. */
public class KsMsgNativeAgent {
    public final HashMap<Integer, KsNativeAd> adMap = new HashMap<>();
    public final AdExposureFailedReason failedReason = new AdExposureFailedReason();
}
