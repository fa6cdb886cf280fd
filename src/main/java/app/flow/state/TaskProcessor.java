package app.flow.state;

import app.ads.config.ParamStore;

public abstract class TaskProcessor {

    public boolean active = false;

    public abstract void process(ParamStore param, TaskCallback callback);

    public interface TaskCallback {

        void onSuccess();

        void onFailure();
    }
}
