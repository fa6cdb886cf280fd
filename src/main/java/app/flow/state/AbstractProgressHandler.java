package app.flow.state;

import app.ads.config.ActivityHost;
import app.ads.config.AdRequest;

public abstract class AbstractProgressHandler extends EventDispatcher {

    public abstract void onSkip(AdRequest param);

    public abstract void onFinish(AdRequest param);

    public abstract void onProgress(AdRequest param, ActivityHost listener);
}
