// Stand-in for the SDK class com.kwad.components.ad.reward.apkinfo.StartButtonTextListener, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.apkinfo;

public class StartButtonTextListener {
    public StartButtonTextListener() {
    }
    public void onStartButtonTextChanged(java.lang.String p0, int p1) { }
}
