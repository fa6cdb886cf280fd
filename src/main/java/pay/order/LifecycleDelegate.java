/*
 * Receives application and activity lifecycle callbacks through the ActivityResultModule interface
 * and forwards each one, with its arguments unchanged, to the shared PayManager2 instance. Result
 * listeners go to the PayStatusDispatcher singleton instead. The class holds no state of its own;
 * all state lives behind those two singletons.
 */
package pay.order;

import app.callbacks.result.IndexResultListener;
import sdk.analytics.tracker.ActivityResultModule;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.razerdp.annotations.modules.ServiceImpl;

@ServiceImpl
public class LifecycleDelegate implements ActivityResultModule {
    @Override
    public void onApplicationCreate(Application app) {
        PayManager2.sharedInstance().applicationOnCreate(app);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        PayManager2.sharedInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityNewIntent(Activity activity, Intent intent) {
        PayManager2.sharedInstance().activityOnNewIntent(activity, intent);
    }

    @Override
    public void onActivityResume(Activity activity) {
        PayManager2.sharedInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPause(Activity activity) {
        PayManager2.sharedInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        PayManager2.sharedInstance().activityOnDestroy(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        PayManager2.sharedInstance().activityOnActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * Listeners are registered with PayStatusDispatcher, not with PayManager2.
     */
    @Override
    public void addListener(IndexResultListener listener) {
        PayStatusDispatcher.getInstance().addListener(listener);
    }

    @Override
    public void init(Context context) {
        PayManager2.sharedInstance().init(context);
    }

    @Override
    public void onApplicationAttachBaseContext(Application application, Context base) {
        PayManager2.sharedInstance().applicationAttachBaseContext(application, base);
    }

    /**
     * Only fetches the shared instance and discards it, so whatever work obtaining the instance
     * involves happens at this call rather than at a later callback.
     */
    @Override
    public void warmUp() {
        PayManager2.sharedInstance();
    }
}
