// Stand-in for the Tencent GDT ad SDK: hybrid (web) ad settings.
package com.qq.e.ads.hybrid;

public class HybridADSetting {
}
