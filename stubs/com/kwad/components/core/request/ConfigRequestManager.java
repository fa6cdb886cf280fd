// Stand-in for the SDK class com.kwad.components.core.request.ConfigRequestManager, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.request;

public class ConfigRequestManager {
    public ConfigRequestManager() {
    }
    public static void addConfigListener(Object p0) { }
    public static class ConfigListener {
        public ConfigListener() {
        }
        public void onConfigChanged(com.kwad.sdk.core.response.model.SdkConfigData p0) { }
        public void onConfigRefreshed() { }
    }
}
