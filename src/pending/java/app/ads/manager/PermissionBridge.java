package app.ads.manager;

import android.content.Context;

public interface PermissionBridge {

    app.databinding.ads.bridge.AdNetwork getDrawableProvider();

    void setNotificationEnabled(Context mContext, boolean enabled);

    void requestNotificationPermission();
}
