// Stand-in for the SDK class com.kwad.components.ad.reward.RewardVerifyDispatcher, which this repository lacks: tells its listeners
// when the reward is verified.
package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.listener.RewardVerifyListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RewardVerifyDispatcher {
    private static final RewardVerifyDispatcher INSTANCE = new RewardVerifyDispatcher();
    private final List<RewardVerifyListener> listeners = new CopyOnWriteArrayList<>();

    public static RewardVerifyDispatcher getInstance() {
        return INSTANCE;
    }

    public void addListener(RewardVerifyListener listener) {
        listeners.add(listener);
    }

    public void removeListener(RewardVerifyListener listener) {
        listeners.remove(listener);
    }

    public void notifyRewardVerify() {
        for (RewardVerifyListener listener : listeners) {
            listener.onRewardVerify();
        }
    }
}
