/*
 * Used by UpdateUserInfoTask when type is 0: copies the agent's reply into a new map and reports
 * it through SocialBridge.onUserInfoUpdated for the task's agent type.
 */
package social.agent;

import com.telvirix.social.SocialBridge;

import java.util.HashMap;

public class UpdateUserInfoTypedCallback implements ExtraDataCallback {
    public final UpdateUserInfoTask task;

    public UpdateUserInfoTypedCallback(UpdateUserInfoTask task) {
        this.task = task;
    }

    @Override
    public void onData(ExtraData extraData) {
        HashMap<String, String> hashtable = new HashMap<>();
        extraData.fillMap(hashtable);
        SocialBridge.onUserInfoUpdated(task.agentType, hashtable);
    }
}
