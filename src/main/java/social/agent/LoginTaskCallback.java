/*
 * Copies the agent's reply for a LoginTask into a new map and passes it, with the task's agent
 * type, to SocialBridge.onLoginResult.
 */
package social.agent;

import com.telvirix.social.SocialBridge;

import java.util.HashMap;

public class LoginTaskCallback implements ExtraDataCallback {
    public final LoginTask task;

    public LoginTaskCallback(LoginTask task) {
        this.task = task;
    }

    @Override
    public void onData(ExtraData extraData) {
        HashMap<String, String> hashtable = new HashMap<>();
        extraData.fillMap(hashtable);
        SocialBridge.onLoginResult(task.agentType, hashtable);
    }
}
