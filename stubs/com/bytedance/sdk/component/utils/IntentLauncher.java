// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.IntentLauncher, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class IntentLauncher {
    public interface Callback {
        void onSuccess();

        void onFailure(Throwable th);
    }

    // Starts the intent's activity and tells the callback whether it started.
    public static void launch(android.content.Context context, android.content.Intent intent, Callback callback, boolean direct) {
        try {
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Throwable th) {
            if (callback != null) {
                callback.onFailure(th);
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
