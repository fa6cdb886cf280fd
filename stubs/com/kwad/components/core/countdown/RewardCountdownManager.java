// Stand-in for the SDK class com.kwad.components.core.countdown.RewardCountdownManager, which this repository lacks: the reward
// countdown's state (seconds left, paused, completed).
package com.kwad.components.core.countdown;

public class RewardCountdownManager {
    private static final RewardCountdownManager INSTANCE = new RewardCountdownManager();
    private int remainingSeconds;
    private boolean paused;
    private boolean completed;

    public static RewardCountdownManager getInstance() {
        return INSTANCE;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public int getRemainingSeconds() {
        return remainingSeconds;
    }

    public void setRemainingSeconds(int seconds) {
        remainingSeconds = seconds;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
