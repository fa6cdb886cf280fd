// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.countdown.Callback, which this
// repository lacks: the render chain. Its steps run one after another; a step that fails hands on to the next one.
package com.bytedance.sdk.component.adexpress.countdown;

import java.util.ArrayList;
import java.util.List;

public class Callback {
    private final List<Countdown> steps;
    private final RewardIconPresenter listener;
    private boolean finished;

    public Callback(List<Countdown> steps, RewardIconPresenter listener) {
        this.steps = new ArrayList<>(steps);
        this.listener = listener;
    }

    public boolean isFinished() { return finished; }

    public void setFinished(boolean finished) { this.finished = finished; }

    public RewardIconPresenter getListener() { return listener; }

    public boolean hasNext(Countdown current) {
        int index = steps.indexOf(current);
        return index >= 0 && index < steps.size() - 1;
    }

    public void proceed(Countdown current) {
        int index = steps.indexOf(current);
        if (index >= 0 && index < steps.size() - 1) {
            steps.get(index + 1).start(this);
        }
    }
}
