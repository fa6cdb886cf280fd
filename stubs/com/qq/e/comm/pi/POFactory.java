// Stand-in for the Tencent GDT ad SDK: its plugin object factory. The stand-in hands out no delegates.
package com.qq.e.comm.pi;

import android.app.Activity;
import android.app.Service;

import com.qq.e.ads.dfa.IGDTApkListener;
import com.qq.e.ads.hybrid.HybridADListener;
import com.qq.e.ads.hybrid.HybridADSetting;

public interface POFactory {
    default ACTD getActivityDelegate(String name, Activity activity) { return null; }

    default SVSD getAPKDownloadServiceDelegate(Service service) { return null; }

    default DFA getGDTApkDelegate(IGDTApkListener listener) { return null; }

    default HADI getHybridAD(HybridADSetting setting, HybridADListener listener) { return null; }
}
