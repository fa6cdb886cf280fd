/*
 * Contract for toggling notifications, requesting notification permission and exposing an ad
 * network.
 */
package app.ads.manager;

import android.content.Context;

public interface PermissionBridge {

    app.ads.provider.network.AdNetwork getDrawableProvider();

    void setNotificationEnabled(Context mContext, boolean enabled);

    void requestNotificationPermission();
}
