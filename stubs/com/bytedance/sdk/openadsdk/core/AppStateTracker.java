// Stand-in for the bundled ad SDK's app-state tracker (AdSdkManager.getAppStateTracker()), which this repository lacks: whether the host's main window and app have focus, as it is told.
package com.bytedance.sdk.openadsdk.core;

public class AppStateTracker {
    private volatile boolean mainWindowFocus;
    private volatile boolean appFocus;
    public boolean hasMainWindowFocus() { return mainWindowFocus; }
    public boolean hasAppFocus(boolean defaultValue) { return appFocus || defaultValue && mainWindowFocus; }
    public void setMainWindowFocus(boolean focus) { mainWindowFocus = focus; }
    public void setAppFocus(boolean focus) { appFocus = focus; }
}
