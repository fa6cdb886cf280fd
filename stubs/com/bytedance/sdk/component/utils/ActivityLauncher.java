// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ActivityLauncher, which this repository lacks: starts an activity and tells its callback whether it started.
package com.bytedance.sdk.component.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityLauncher {
    public interface Callback {
        void onSuccess();
        void onFail(Throwable e);
    }

    public static void startActivity(Context context, Intent intent, Callback callback, boolean newTask) {
        try {
            if (newTask || !(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            if (callback != null) callback.onSuccess();
        } catch (Throwable t) {
            if (callback != null) callback.onFail(t);
        }
    }
}
