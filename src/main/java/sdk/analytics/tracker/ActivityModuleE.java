package sdk.analytics.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** A module that follows the application's and its activities' lifecycle (the social agents' service). */
public interface ActivityModuleE {
    void preInit();

    void init(Context context);

    void attachBaseContext(Application application, Context context);

    void onApplicationCreate(Application application);

    void onActivityCreate(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityDestroy(Activity activity);
}
