/*
 * Declares what a host must supply: an Activity and view-binding with text.
 */
package app.ads.config;

import android.app.Activity;
import android.view.View;

public interface ActivityHost {
    Activity getActivity();
    void bindView(View view, String text);
}
