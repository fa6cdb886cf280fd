// Stands in for the GDT ad SDK class com.qq.e.ads.nativ.NativeADEventListener, which this repository does not hold: only the members its callers use.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
