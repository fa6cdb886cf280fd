// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.TTClientBidding, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface TTClientBidding {
    void win(Double price);
    void loss(Double price, String reason, String winBidder);
    void setPrice(Double price);
    Map<String, Object> getMediaExtraInfo();
}
