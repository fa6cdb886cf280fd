// Stand-in for the SDK type com.kwad.components.ad.reward.task.TaskFactory, which this repository lacks: makes the reward page's task groups.
package com.kwad.components.ad.reward.task;

import com.kwad.components.ad.reward.task.impl.RewardTaskGroup;

public final class TaskFactory {
    public static com.kwad.components.ad.reward.task.flow.TaskGroup createTaskGroup() {
        return new com.kwad.components.ad.reward.task.flow.TaskGroup();
    }

    public static RewardTaskGroup createRewardTaskGroup() {
        return new RewardTaskGroup();
    }
}
