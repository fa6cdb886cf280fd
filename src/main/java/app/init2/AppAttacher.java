package app.init2;

import android.app.Application;

/**
 * Receives the Application instance.
 */
public interface AppAttacher {
    void attach(Application app);
}
