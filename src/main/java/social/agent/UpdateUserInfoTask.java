/*
 * Posted by SocialManager.updateUserInfo(int, int): on run, finds the agent for agentType and
 * requests user data with a callback that reports to SocialBridge; unknown types report nothing.
 */
package social.agent;

public class UpdateUserInfoTask implements Runnable {
    public final int agentType;
    public final int type;

    public UpdateUserInfoTask(SocialManager instance, int socialType, int infoType) {
        this.agentType = socialType;
        this.type = infoType;
    }

    @Override
    public void run() {
        BasePlugin basePlugin = SocialManager.getInstance().getAgent(agentType);
        if (basePlugin != null) {
            // A type of 0 selects plain requestData; for example, type 2 goes to
            // requestDataWithCode with code 2.
            if (type == 0) {
                basePlugin.requestData(new UpdateUserInfoTypedCallback(this));
            } else {
                basePlugin.requestDataWithCode(new UpdateUserInfoCallback(this), type);
            }
        }
    }
}
