package app.flow.state;

import app.ads.config.AdRequest;

public abstract class AbstractStageHandler extends EventDispatcher {

    public abstract void onEnd(AdRequest param);

    public abstract void onStop(AdRequest param);

    public abstract void onSkip(AdRequest param);

    public abstract void onFinish(AdRequest param);

    public abstract void onBegin(AdRequest param);

    public abstract void onTick(AdRequest param);
}
