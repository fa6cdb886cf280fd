package app.flow.state;

import app.ads.config.ActivityHost;
import app.ads.config.AdRequest;

public abstract class AbstractEventAdapter extends EventDispatcher {

    public void onEnter(AdRequest param) {
    }

    public abstract void onExit(AdRequest param);

    public void onLeave(AdRequest param) {
    }

    public void onHalt(AdRequest param) {
    }

    public void onDataChanged(AdRequest param, ActivityHost listener) {
    }

    public void onSkip(AdRequest param) {
    }

    public abstract void onFinish(AdRequest param);

    public void onRefresh(AdRequest param) {
    }
}
