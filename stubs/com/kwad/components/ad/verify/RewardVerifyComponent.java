// Stand-in for the SDK class com.kwad.components.ad.verify.RewardVerifyComponent, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.verify;

public class RewardVerifyComponent {
    public RewardVerifyComponent() {
    }
    public void notifyRewardVerify() { }
}
