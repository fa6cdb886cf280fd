package app.launch.dialog;

import android.app.Activity;
import android.os.Bundle;

import ads.sdk.bridge.AdManager;
import app.ui.loading.LoadingTip;

/** Controls the launch dialogs: their parameters, whether they may show, and the loading tip. */
public final class LaunchController {
    private static final LaunchController INSTANCE = new LaunchController();

    private final Bundle dialogParams = new Bundle();
    private volatile boolean enabled;

    private LaunchController() {
    }

    public static LaunchController getInstance() {
        return INSTANCE;
    }

    public Bundle getDialogParams() {
        return dialogParams;
    }

    /** Switches the launch dialogs on or off; returns whether they may show now. */
    public boolean checkAndRequest(boolean flag) {
        enabled = flag;
        return enabled;
    }

    /** Shows the loading tip over the top activity, when the dialogs are on and one is in front. */
    public void showLoadingDialog() {
        Activity activity = AdManager.getInstance().getTopActivity();
        if (!enabled || activity == null || activity.isFinishing()) {
            return;
        }
        new LoadingTip(activity).showTip(null);
    }
}
