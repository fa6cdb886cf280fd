// Stand-in for the SDK class com.kwad.components.ad.reward.RewardCloseNotifier, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward;

public class RewardCloseNotifier {
    public RewardCloseNotifier() {
    }
    public static android.widget.TextView getInstance() { return null; }
}
