package app.host.activity;

import android.app.Activity;

/**
 * Supplies an Activity reference.
 */
public interface ActivityProvider {
    Activity getActivity();
}
