package analytics;

import android.app.Application;

/** A class in the event agents' list that is only asked, at start, whether it is on. */
public interface AppGate {
    boolean isEnabled(Application application);
}
