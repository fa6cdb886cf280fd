/*
 * Posted by SocialManager.login(int, int): on run, finds the agent for agentType and calls
 * requestPermissions with loginType and a LoginWithTypeCallback; an unknown agent type reports
 * nothing.
 */
package social.agent;

public class LoginWithTypeTask implements Runnable {
    public final int agentType;
    public final int loginType;

    public LoginWithTypeTask(SocialManager socialManager, int agentType, int loginType) {
        this.agentType = agentType;
        this.loginType = loginType;
    }

    @Override
    public void run() {
        BasePlugin basePlugin = SocialManager.getInstance().getAgent(agentType);
        if (basePlugin != null) {
            basePlugin.requestPermissions(loginType, new LoginWithTypeCallback(this));
        }
    }
}
