/*
 * Forwards application and Activity lifecycle callbacks to the SocialManager singleton. init calls
 * its init, and Activity create, resume, pause and destroy call the matching methods with that
 * Activity. onApplicationCreate and attachBaseContext do nothing.
 */
package social.agent;

import sdk.analytics.tracker.ActivityModuleE;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

@ServiceImpl

public class LifecycleServiceImpl implements ActivityModuleE {

    @Override
    public void init(Context context) {
        SocialManager.getInstance().init();
    }

    @Override
    public void onActivityResume(Activity activity) {
        SocialManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void preInit() {
        // Only obtains the singleton and does not call init.
        SocialManager.getInstance();
    }

    @Override
    public void onApplicationCreate(Application application) {

    }

    @Override
    public void onActivityCreate(Activity activity) {
        SocialManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        SocialManager.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void attachBaseContext(Application application, Context context) {
    }

    @Override
    public void onActivityPause(Activity activity) {
        SocialManager.getInstance().activityOnPause(activity);
    }
}
