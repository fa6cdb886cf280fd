// Stand-in for the SDK class com.kwad.components.core.countdown.RewardCountdownManager, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.countdown;

public class RewardCountdownManager {
    public RewardCountdownManager() {
    }
    public static java.lang.String getInstance() { return null; }
}
