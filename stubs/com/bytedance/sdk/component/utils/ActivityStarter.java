// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ActivityStarter, which this repository lacks: starts an activity from any context and tells its callback whether it started.
package com.bytedance.sdk.component.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityStarter {
    public interface Callback {
        void onSuccess();
        void onFailure(Throwable th);
    }

    public static void startActivity(Context context, Intent intent, boolean newTask) {
        startActivity(context, intent, null, newTask);
    }

    public static void startActivity(Context context, Intent intent, Callback callback) {
        startActivity(context, intent, callback, false);
    }

    public static void startActivity(Context context, Intent intent, Callback callback, boolean newTask) {
        try {
            if (newTask || !(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            if (callback != null) callback.onSuccess();
        } catch (Throwable t) {
            if (callback != null) callback.onFailure(t);
        }
    }
}
