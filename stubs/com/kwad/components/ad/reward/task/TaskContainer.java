// Stand-in for the SDK class com.kwad.components.ad.reward.task.TaskContainer, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.reward.task;

public class TaskContainer {
    public TaskContainer() {
    }
    public int getIncompleteCount() { return 0; }
    public java.util.List<com.kwad.components.ad.reward.task.TaskItem> getTasks() { return null; }
    public boolean isCompleted() { return false; }
    public void markCompleted() { }
    public void markIncomplete() { }
    public void parseJson(org.json.JSONObject p0) { }
    public org.json.JSONObject toJson() { return null; }
}
