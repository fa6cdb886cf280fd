/*
 * Groups two reward tasks, an instant task and a timed task whose texts include the configured
 * duration, and derives the group's own completion from them. Group completion follows only the
 * timed task. isCompleted reads it directly, and after either task is marked complete,
 * updateCompletion copies its state onto the group through the inherited mark methods. getTasks
 * builds a new two-element list on each call, so getIncompleteCount ranges from 0 to 2. Both tasks
 * are serialized as nested JSON objects.
 */
package com.kwad.components.ad.reward.task.impl;

import app.codec.StringDecoder;
import com.app.text.codec.TextDecoder;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.task.RewardTask;
import com.kwad.components.ad.reward.task.TaskContainer;
import com.kwad.components.ad.reward.task.TaskItem;
import com.kwad.sdk.core.config.ConfigHosts;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class RewardTaskGroup extends TaskContainer {
    private InstantTask instantTask = new InstantTask();
    /**
     * The duration is read once, when the group is built, so the task texts keep that value.
     */
    private final TimedTask timedTask = new TimedTask(ConfigHosts.getOpenNsDuration());

    /**
     * Completing the instant task alone never completes the group. For example, instant done and
     * timed not done leads to markIncomplete.
     */
    private void updateCompletion() {
        if (this.timedTask.isCompleted()) {
            markCompleted();
        } else {
            markIncomplete();
        }
    }

    @Override // com.kwad.components.ad.reward.task.TaskContainer, com.kwad.components.ad.reward.task.TaskItem
    public final boolean isCompleted() {
        return this.timedTask.isCompleted();
    }

    @Override // com.kwad.components.ad.reward.task.TaskContainer
    public final List<TaskItem> getTasks() {
        ArrayList<TaskItem> list = new ArrayList<>();
        list.add(this.instantTask);
        list.add(this.timedTask);
        return list;
    }

    @Override // com.kwad.components.ad.reward.task.TaskContainer
    public final int getIncompleteCount() {
        int count = 0;
        for (TaskItem taskItem : getTasks()) {
            if (!taskItem.isCompleted()) {
                count++;
            }
        }
        return count;
    }

    /**
     * After marking the instant task, the group stays incomplete unless the timed task is already
     * done.
     */
    public final void completeInstantTask() {
        Logger2.d(TextDecoder.decode(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 0));
        this.instantTask.markCompleted();
        updateCompletion();
    }

    public final boolean isInstantCompleted() {
        return this.instantTask.isCompleted();
    }

    public final void markOpenNsCompleted() {
        Logger2.d(TextDecoder.decode(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 140));
        this.timedTask.markCompleted();
        updateCompletion();
    }

    @Override // com.kwad.components.ad.reward.task.TaskContainer, com.kwad.sdk.core.JsonModel
    public final void parseJson(@Nullable JSONObject json) {
        try {
            // A missing key gives null, and the child's parseJson swallows the resulting
            // exception, so that task's flag is left unchanged. A null json throws on this line,
            // and both children are skipped.
            JSONObject instantJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, 65));
            this.instantTask.parseJson(instantJson);
            JSONObject timedJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, 89));
            this.timedTask.parseJson(timedJson);
        } catch (Throwable unused) {
        }
    }

    @Override // com.kwad.components.ad.reward.task.TaskContainer, com.kwad.sdk.core.JsonModel
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putModel(json, TextDecoder.decode(new byte[]{}, 252), this.instantTask);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 98), this.timedTask);
        return json;
    }

    public static final class TimedTask extends RewardTask {
        public TimedTask(int duration) {
            // The same duration, turned into a String, fills both the title pattern and the
            // subtitle pattern.
            this.title = String.format(TextDecoder.decode(new byte[]{}, 159), duration + "");
            this.subtitle = String.format(TextDecoder.decode(new byte[]{}, 183), duration + "");
        }
    }

    public static final class InstantTask extends RewardTask {
        public InstantTask() {
            this.title = TextDecoder.decode(new byte[]{}, 167);
            this.subtitle = StringDecoder.decode(new byte[]{}, 247);
        }
    }
}
