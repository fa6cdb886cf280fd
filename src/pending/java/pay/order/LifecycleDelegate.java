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
        PayManager.getInstance().applicationOnCreate(app);
    }

    @Override
    public void onActivityCreate(Activity activity) {
        PayManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityNewIntent(Activity activity, Intent intent) {
        PayManager.getInstance().activityOnNewIntent(activity, intent);
    }

    @Override
    public void onActivityResume(Activity activity) {
        PayManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPause(Activity activity) {
        PayManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        PayManager.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        PayManager.getInstance().activityOnActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void addListener(IndexResultListener listener) {
        PayStatusDispatcher.getInstance().addListener(listener);
    }

    @Override
    public void init(Context context) {
        PayManager.getInstance().init(context);
    }

    @Override
    public void onApplicationAttachBaseContext(Application application, Context base) {
        PayManager.getInstance().applicationAttachBaseContext(application, base);
    }

    @Override
    public void warmUp() {
        PayManager.getInstance();
    }
}
