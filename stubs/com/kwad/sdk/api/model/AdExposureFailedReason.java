// Stand-in for the ad SDK's com.kwad.sdk.api.model.AdExposureFailedReason: the reason handed back when a bid ad is not shown.
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public int winEcpm;
}
