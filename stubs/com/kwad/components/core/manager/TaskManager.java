// Stand-in for the SDK type com.kwad.components.core.manager.TaskManager, which this repository lacks: whether the app-install reward task runs (no task runs here).
package com.kwad.components.core.manager;

public final class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public boolean isTaskEnabled() {
        return false;
    }
}
