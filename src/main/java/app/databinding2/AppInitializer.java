/*
 * Single-method contract for setting up code with the Application instance.
 */
package app.databinding2;

import android.app.Application;

public interface AppInitializer {

    void init(Application application);
}
