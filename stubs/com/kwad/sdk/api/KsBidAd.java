// Stand-in base of the ad SDK's loaded ads (com.kwad.sdk.api): the bid price and the not-shown report, kept locally.
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public class KsBidAd {
    private int bidEcpm;
    public AdExposureFailedReason exposureFailedReason;

    public int getECPM() {
        return bidEcpm;
    }

    public void setBidEcpm(int ecpm) {
        bidEcpm = ecpm;
    }

    public void reportAdExposureFailed(int status, AdExposureFailedReason reason) {
        exposureFailedReason = reason;
    }
}
