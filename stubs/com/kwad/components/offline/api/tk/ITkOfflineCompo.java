// Stand-in for the SDK class com.kwad.components.offline.api.tk.ITkOfflineCompo, which the first commit lacks: only the members its callers use.
package com.kwad.components.offline.api.tk;

public class ITkOfflineCompo {
    public ITkOfflineCompo() {
    }
    public void init(android.content.Context p0, com.kwad.components.offline.loader.RewardIconPresenter p1, com.kwad.components.offline.api.InitCallBack p2) { }
}
