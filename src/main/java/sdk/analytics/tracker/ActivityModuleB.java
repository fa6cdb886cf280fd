package sdk.analytics.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** A module that follows the application's and its activities' lifecycle (the event agent's service). */
public interface ActivityModuleB {
    void warmUp();

    void init(Context context);

    void onAttachBaseContext(Application application, Context context);

    void onApplicationCreate(Application application);

    void onCreate(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onDestroy(Activity activity);
}
