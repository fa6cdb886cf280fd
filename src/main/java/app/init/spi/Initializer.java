package app.init.spi;

import android.app.Application;
import android.content.Context;

public interface Initializer {
    void initSync(Application app);
    void initAsync(Application app);
    void initIfEnabled(Application app, boolean b);
    void initForLevel(Application app, int level);
    void initWithContext(Application app, Context ctx, boolean critical);
    int getPriority();
}
