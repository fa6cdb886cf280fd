// Stand-in for the SDK class com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo, which the first commit lacks: only the members its callers use.
package com.kwad.components.offline.api.obiwan;

public class IObiwanOfflineCompo {
    public IObiwanOfflineCompo() {
    }
    public void init(android.content.Context p0, com.kwad.components.offline.obiwan.ObiwanInitConfig p1, com.kwad.components.offline.api.InitCallBack p2) { }
}
