// Stand-in for the SDK type com.kwad.components.ad.reward.RewardVerifyManager, which this repository lacks: keeps the listeners told when the reward is verified.
package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.listener.RewardVerifyListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RewardVerifyManager {
    private static final RewardVerifyManager INSTANCE = new RewardVerifyManager();
    private final List<RewardVerifyListener> listeners = new CopyOnWriteArrayList<>();

    public static RewardVerifyManager getInstance() {
        return INSTANCE;
    }

    public void addRewardVerifyListener(RewardVerifyListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeRewardVerifyListener(RewardVerifyListener listener) {
        listeners.remove(listener);
    }

    public void notifyRewardVerify() {
        for (RewardVerifyListener listener : listeners) {
            listener.onRewardVerify();
        }
    }
}
