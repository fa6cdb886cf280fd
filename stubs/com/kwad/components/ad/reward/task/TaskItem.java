// Stand-in for the SDK class com.kwad.components.ad.reward.task.TaskItem, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.reward.task;

public interface TaskItem {
    public default java.lang.String getSubtitle() { return null; }
    public default java.lang.String getTitle() { return null; }
    public default boolean isCompleted() { return false; }
    public default void parseJson(org.json.JSONObject p0) { }
    public default org.json.JSONObject toJson() { return null; }
}
