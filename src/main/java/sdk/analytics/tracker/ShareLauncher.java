package sdk.analytics.tracker;

import android.app.Activity;

/** Opens the share page for a link; the host that can share sets one in AdGlobalConfig.launcher. */
public interface ShareLauncher {
    void launch(Activity activity, String url, String title, String extra);
}
