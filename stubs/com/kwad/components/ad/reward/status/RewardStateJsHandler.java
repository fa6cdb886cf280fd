// Stand-in for the SDK class com.kwad.components.ad.reward.status.RewardStateJsHandler, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.reward.status;

public class RewardStateJsHandler {
    public static class StatusResult implements com.kwad.sdk.core.JsonModel {
        public String result;
    }
}
