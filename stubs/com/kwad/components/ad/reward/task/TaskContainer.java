// Stand-in for the SDK class com.kwad.components.ad.reward.task.TaskContainer, which this repository lacks: a reward task made of sub-tasks.
package com.kwad.components.ad.reward.task;

import java.util.List;

public abstract class TaskContainer extends RewardTask {
    public abstract List<TaskItem> getTasks();

    public abstract int getIncompleteCount();
}
