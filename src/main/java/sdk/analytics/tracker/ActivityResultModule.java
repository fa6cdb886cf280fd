/*
 * Declares the callbacks a module receives across the application's attach and create steps and
 * each activity's create, new-intent, resume, pause, destroy and result events, plus listener
 * registration, init and warmUp.
 */
package sdk.analytics.tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.callbacks.result.IndexResultListener;

/** A module that follows the application's and its activities' lifecycle, with activity results (the pay module's service). */
public interface ActivityResultModule {
    void onApplicationCreate(Application app);

    void onActivityCreate(Activity activity);

    void onActivityNewIntent(Activity activity, Intent intent);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityDestroy(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void addListener(IndexResultListener listener);

    void init(Context context);

    void onApplicationAttachBaseContext(Application application, Context base);

    void warmUp();
}
