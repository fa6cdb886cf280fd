// Stands in for the GDT ad SDK class com.qq.e.ads.nativ.NativeADUnifiedListener, which this repository does not hold: only the members its callers use.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> list);

    void onNoAD(AdError error);
}
