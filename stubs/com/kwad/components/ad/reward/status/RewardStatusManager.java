// Stand-in for the SDK class com.kwad.components.ad.reward.status.RewardStatusManager, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.status;

public class RewardStatusManager {
    public RewardStatusManager() {
    }
    public static android.widget.TextView getInstance() { return null; }
}
