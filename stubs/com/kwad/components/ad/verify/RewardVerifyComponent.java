// Stand-in for the SDK interface com.kwad.components.ad.verify.RewardVerifyComponent, which this repository lacks: told when a reward is earned.
package com.kwad.components.ad.verify;

public interface RewardVerifyComponent {
    void notifyRewardVerify();
}
