/*
 * Tracks a reward made of three sub-tasks (play, click and duration) as one container. Each
 * complete method, and checkInstallState, changes one task and then recomputes the group's own
 * completed mark from all three. getTasks and getIncompleteCount expose only play and duration,
 * while isCompleted depends on click and duration. toJson writes all three tasks, but parseJson
 * reads back only play and duration.
 */
package com.kwad.components.ad.reward.task.flow;

import app.codec.strings.cipher.impl.StringDecoder;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.task.RewardTask;
import com.kwad.components.ad.reward.task.TaskContainer;
import com.kwad.components.ad.reward.task.TaskItem;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.AppUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.text.TextDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class TaskGroup extends TaskContainer {
    private PlayTask playTask = new PlayTask();
    private ClickTask clickTask = new ClickTask();
    /**
     * The duration is read from RewardConfig once per instance and is baked into the task's title
     * and subtitle text.
     */
    private final DurationTask durationTask = new DurationTask(RewardConfig.getDurationSeconds());

    public static final class ClickTask extends RewardTask {
        public ClickTask() {
            this.title = TextDecoder.decode(new byte[]{}, 176);
        }
    }

    public static final class DurationTask extends RewardTask {
        public DurationTask(int i) {
            // The seconds value is passed as a string, so the pattern's placeholder receives text
            // rather than an int.
            this.title = String.format(StringDecoder.decode(new byte[]{}, 150), new Object[]{i + ""});
            this.subtitle = String.format(TextDecoder.decode(new byte[]{}, 167), new Object[]{i + ""});
        }
    }

    public static final class PlayTask extends RewardTask {
        public PlayTask() {
            this.title = StringDecoder.decode(new byte[]{}, 250);
            this.subtitle = StringDecoder.decode(new byte[]{}, 7);
        }
    }

    /**
     * An installed package completes the click task. A missing package resets it to incomplete,
     * which can undo an earlier completion.
     */
    public static void checkInstallState(TaskGroup taskGroup, Context context, AdTemplate adTemplate) {
        if (AppUtils.isAppInstalled(context, AdInfoUtils.getAppPackageName(AdTemplateHelper.getAdInfo(adTemplate)))) {
            taskGroup.completeClickTask();
        } else {
            taskGroup.handleNotInstalled();
        }
    }

    // The group is complete only when every one of its tasks is.
    private void dispatchCompletion() {
        // Recomputing on every change lets a later reset of one task turn the group's completed
        // mark off again.
        if (this.playTask.isCompleted() && this.clickTask.isCompleted() && this.durationTask.isCompleted()) {
            markCompleted();
        } else {
            markIncomplete();
        }
    }

    private void handleNotInstalled() {
        Logger.d(StringDecoder.decode(new byte[]{}, 68), TextDecoder.decode(new byte[]{}, 2));
        this.clickTask.markIncomplete();
        dispatchCompletion();
    }

    public final void completeClickTask() {
        Logger.d(TextDecoder.decode(new byte[]{}, 25), TextDecoder.decode(new byte[]{}, 213));
        this.clickTask.markCompleted();
        dispatchCompletion();
    }

    public final void completeDurationTask() {
        Logger.d(TextDecoder.decode(new byte[]{}, 198), TextDecoder.decode(new byte[]{}, 56));
        this.durationTask.markCompleted();
        dispatchCompletion();
    }

    public final void completePlayTask() {
        Logger.d(TextDecoder.decode(new byte[]{}, 162), TextDecoder.decode(new byte[]{}, 250));
        this.playTask.markCompleted();
        dispatchCompletion();
    }

    @Override
    public final int getIncompleteCount() {
        int i = 0;
        // Counting goes through getTasks, so the click task is never counted and the result ranges
        // from 0 to 2. For example, with play done and duration pending the count is 1.
        for (TaskItem task : getTasks()) {
            if (!task.isCompleted()) {
                i++;
            }
        }
        return i;
    }

    @Override
    public final List<TaskItem> getTasks() {
        // A new list is built on each call, so changes to it do not affect the group.
        ArrayList<TaskItem> arrayList = new ArrayList<>();
        arrayList.add(this.playTask);
        arrayList.add(this.durationTask);
        return arrayList;
    }

    public final boolean isClickTaskCompleted() {
        Logger.d(StringDecoder.decode(new byte[]{}, 249), StringDecoder.decode(new byte[]{}, 222));
        return this.clickTask.isCompleted();
    }

    // Only the click and duration tasks decide whether the reward is earned.
    @Override
    public final boolean isCompleted() {
        return this.clickTask.isCompleted() && this.durationTask.isCompleted();
    }

    public final boolean isPlayTaskCompleted() {
        return this.playTask.isCompleted();
    }

    @Override
    public final void parseJson(@Nullable JSONObject jSONObject) {
        // A null jSONObject throws here and is swallowed, leaving both tasks unchanged. A failure
        // while parsing play skips duration. Click state is not restored from JSON.
        try {
            this.playTask.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 139)));
            this.durationTask.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 55)));
        } catch (Throwable unused) {
        }
    }

    @Override
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.put(jSONObject, TextDecoder.decode(new byte[]{}, 248), this.playTask);
        JsonUtils.put(jSONObject, StringDecoder.decode(new byte[]{}, 190), this.clickTask);
        JsonUtils.put(jSONObject, TextDecoder.decode(new byte[]{}, 189), this.durationTask);
        return jSONObject;
    }
}
