package sdk.analytics.tracker;

import app.callbacks.DoneListener;

/** The attribution module's service: told whom to tell when the install's attribution is done. */
public interface SessionStarter {
    void setAttributionListener(DoneListener listener);
}
