// Stand-in for the Tencent GDT ad SDK: the hybrid (web) ad listener.
package com.qq.e.ads.hybrid;

import com.qq.e.comm.util.AdError;

public interface HybridADListener {
    void onError(AdError error);
}
