// Stand-in for the Tencent GDT ad SDK: its start-up entry. Records the app id; start reports success.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void init(Context context, String appId) {
        ManagerHolder.getInstance().init(context, appId);
    }

    public static void initWithoutStart(Context context, String appId) {
        ManagerHolder.getInstance().init(context, appId);
    }

    public static void start(OnStartListener listener) {
        if (listener == null) {
            return;
        }
        if (ManagerHolder.getInstance().isInitialized()) {
            listener.onStartSuccess();
        } else {
            listener.onStartFailed(new IllegalStateException("initWithoutStart first"));
        }
    }
}
