package app.callback;

import app.model.Options;
import app.model.Profile;

/** Handles the answer to an order query. */
public interface Processor {
    void process(Options result, Profile order);
}
