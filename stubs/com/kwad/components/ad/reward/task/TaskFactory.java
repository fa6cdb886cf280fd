// Stand-in for the SDK class com.kwad.components.ad.reward.task.TaskFactory, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.task;

public class TaskFactory {
    public TaskFactory() {
    }
}
