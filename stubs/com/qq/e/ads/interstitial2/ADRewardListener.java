// Stands in for the GDT ad SDK class com.qq.e.ads.interstitial2.ADRewardListener, which this repository does not hold: only the members its callers use.
package com.qq.e.ads.interstitial2;

import java.util.Map;

public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
