// Stands in for the GDT ad SDK class com.qq.e.ads.banner2.UnifiedBannerADListener, which this repository does not hold: only the members its callers use.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();
}
