/*
 * Used by UpdateUserInfoTask for nonzero info types: copies the agent's reply into a new map and
 * reports it to SocialBridge.onUserInfoUpdated with the task's agent type.
 */
package social.agent;

import com.telvirix.social.SocialBridge;

import java.util.HashMap;

public class UpdateUserInfoCallback implements ExtraDataCallback {
    public final UpdateUserInfoTask task;

    public UpdateUserInfoCallback(UpdateUserInfoTask updateUserInfoTask) {
        this.task = updateUserInfoTask;
    }

    @Override
    public void onData(ExtraData extraData) {
        HashMap<String, String> hashtable = new HashMap<>();
        extraData.fillMap(hashtable);
        SocialBridge.onUserInfoUpdated(task.agentType, hashtable);
    }
}
