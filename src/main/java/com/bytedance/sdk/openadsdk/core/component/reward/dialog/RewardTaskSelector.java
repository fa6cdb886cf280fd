/*
 * Chooses among the configured dialog tasks for an ad. It walks the template list from the ad
 * config in order, builds the task class matching each entry's index, copies its own callbacks,
 * json and flags onto that task, and runs it. The first task whose execute succeeds ends the walk,
 * and its result is returned. If the list is null or no task succeeds, the result is a failure.
 * The selector's own buildJson delegates to the current task and adds the finish callback.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;

import app.codec.text.strings.primary.StringDecoder;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.TemplateInfo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardTaskSelector extends RewardDialogHandler {

    public RewardDialogHandler currentTask;


    public RewardTaskSelector(
            Activity activity,
            AdModel session) {

        super(activity, session);
    }

    @Override
    public Result2 execute(RewardCallback cb) {

        ArrayList<TemplateInfo> taskList = AdConfig.getItemList(adSession);
        if (taskList == null) {

            return new Result2(false, 0, "");
        }
        // Each entry can take up to the full 500 ms wait of showDialogAndWait, so several failing
        // entries add up before a result is returned.
        for (TemplateInfo info : taskList) {

            // an unknown type keeps the task built for an earlier entry
            switch (info.getIndex()) {
                case 1:
                    this.currentTask = new RewardEndCardTask(activity, adSession, info);
                    break;
                case 2:
                    this.currentTask = new RewardSecondaryTask(activity, adSession, info);
                    break;
                case 3:
                    this.currentTask = new RewardTertiaryTask(activity, adSession, info);
                    break;
                case 4:
                    this.currentTask = new RewardCloseTask(activity, adSession, info);
                    break;
                case 5:
                    this.currentTask = new RewardConfigTask(activity, adSession, info);
                    break;
                case 6:
                    this.currentTask = new RewardProgressTask(activity, adSession, info);
                    break;
                default:
                    break;
            }
            if (currentTask != null) {

                currentTask.tryExecute(tryCallback);
                currentTask.mergeExtras(extraData);
                currentTask.setOverrideJson(configJson);
                currentTask.checkResult(checkCallback);
                currentTask.setPageId(pageId);
                currentTask.setLogTag(logTag);
                currentTask.setNested(nested);
                currentTask.notifyFinished(finishCallback);
                currentTask.mergeExtras(extras);
                // Here resolveJson runs on the selector. It returns the selector's own override if
                // that is non-empty, and otherwise the selector's buildJson, which wraps the
                // current task's json. Whichever it returns replaces the task's override.
                currentTask.setOverrideJson(resolveJson());
                Result2 result = currentTask.execute(cb);
                // A failed result moves the walk on to the next entry, for example when canDisplay
                // is false or the fetch timed out.
                if (result.isSuccess()) {

                    return result;
                }
            }
        }

        return new Result2(false, 0, "");
    }

    @Override
    public String buildJson() {
        RewardDialogHandler task = currentTask;
        if (task == null) {

            return null;
        }
        String json = task.buildJson();
        try {

            // Adds the finish callback object to the task's json under a decoded key.
            JSONObject obj = new JSONObject(json);
            obj.put(StringDecoder.decode(new byte[]{}, 223), finishCallback);
            json = obj.toString();
        } catch (JSONException e) {
            // the task's json is returned unchanged
        }

        return json;
    }

    @Override
    public void setOverrideJson(String overrideJson) {

        // The override is stored on the selector and also passed to the current task, if one
        // exists.
        super.setOverrideJson(overrideJson);
        RewardDialogHandler task = currentTask;
        if (task == null) {

            return;
        }
        task.setOverrideJson(overrideJson);
    }
}
