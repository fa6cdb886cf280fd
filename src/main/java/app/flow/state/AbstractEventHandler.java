package app.flow.state;

import app.ads.config.AdRequest;

public abstract class AbstractEventHandler extends EventDispatcher {

    public abstract void onStop(AdRequest param);

    public abstract void onSkip(AdRequest param);

    public abstract void onFinish(AdRequest param);
}
