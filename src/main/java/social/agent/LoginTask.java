/*
 * Posted by SocialManager.login(int): on run, finds the agent for agentType and calls
 * cancelRequest with a LoginTaskCallback; an unknown type reports nothing.
 */
package social.agent;

public class LoginTask implements Runnable {
    public final int agentType;

    public LoginTask(SocialManager instance, int socialType) {
        this.agentType = socialType;
    }

    @Override
    public void run() {
        BasePlugin basePlugin = SocialManager.getInstance().getAgent(agentType);
        if (basePlugin != null) {
            basePlugin.cancelRequest(new LoginTaskCallback(this));
        }
    }
}
