/*
 * Resolves an activity for showing ads: the one held by the ad manager instance, or, when that is
 * null, the activity tracker's current activity.
 */
package ad.express;

import android.app.Activity;

import app.ads.config.AdManager2;
import app.activity.tracker.ActivityTracker;

public class ActivityUtil {
    public static Activity getActivity() {
        AdManager2 configManager = AdManager2.getInstance();
        Activity activity = configManager.getActivity();
        if (activity == null) {
            activity = ActivityTracker.getInstance().getCurrentActivity();
        }
        return activity;
    }
}
