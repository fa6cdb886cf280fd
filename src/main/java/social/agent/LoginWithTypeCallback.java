/*
 * Handles the reply for a LoginWithTypeTask: copies the agent's data into a new map and reports it
 * through SocialBridge.onLoginResult under the task's agent type, as LoginTaskCallback does.
 */
package social.agent;

import com.telvirix.social.SocialBridge;

import java.util.HashMap;

public class LoginWithTypeCallback implements ExtraDataCallback {
    public final LoginWithTypeTask task;

    public LoginWithTypeCallback(LoginWithTypeTask task) {
        this.task = task;
    }

    @Override
    public void onData(ExtraData extraData) {
        HashMap<String, String> hashtable = new HashMap<>();
        extraData.fillMap(hashtable);
        SocialBridge.onLoginResult(task.agentType, hashtable);
    }
}
