/*
 * Hooks for application startup, memory-pressure and termination events. Every method has an empty
 * default body, so an implementation overrides only the hooks it needs. getPriority returns 0
 * unless overridden.
 */
package app.init.spi;

import android.app.Application;
import android.content.Context;

public interface Initializer {
    default void initSync(Application app) {}
    default void initAsync(Application app) {}
    default void initIfEnabled(Application app, boolean b) {}
    default void initForLevel(Application app, int level) {}
    default void initWithContext(Application app, Context ctx, boolean critical) {}
    default void initDelayed(Application app, boolean b) {}
    default void onTerminate(Application app) {}
    default void onTrimMemory(Application app, int level) {}
    default void onLowMemory(Application app) {}
    default int getPriority() { return 0; }
}
