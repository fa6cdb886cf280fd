// Stand-in for the SDK class com.kwad.components.offline.loader.RewardIconPresenter, which the first commit lacks: only the members its callers use.
package com.kwad.components.offline.loader;

public class RewardIconPresenter {
    public RewardIconPresenter() {
    }
}
