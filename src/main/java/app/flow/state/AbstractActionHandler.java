package app.flow.state;

import app.ads.config.ActivityHost;
import app.ads.config.AdRequest;

public abstract class AbstractActionHandler extends EventDispatcher {

    public TaskProcessor processor;

    public abstract void handleAction(AdRequest param, ActivityHost listener);

    public abstract void reportComplete();

    public abstract void reportData(String type, String description, String code, String log);

    public abstract void reportStop(AdRequest param);
}
