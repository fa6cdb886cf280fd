package app.ads.base.ui.activity;

import android.app.Activity;

/** The activity that the ad views are shown over: the one in front. */
public final class BaseActivity {
    private BaseActivity() {
    }

    public static Activity getBaseActivity() {
        return ads.sdk.bridge.AdManager.getInstance().getActivity();
    }
}
