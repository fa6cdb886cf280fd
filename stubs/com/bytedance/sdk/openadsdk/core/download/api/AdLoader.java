// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.api.AdLoader, which this repository lacks: the download of one ad's app as a playable page drives it (only the members its callers use).
package com.bytedance.sdk.openadsdk.core.download.api;

import com.bytedance.sdk.openadsdk.core.settings.AdModel;

public interface AdLoader {
    interface Callback {
    }

    void bind(AdModel adModel, boolean autoOpen);
    void start();
    void resume();
    void destroy();
    void setPaused(boolean paused);
    void setInteractionType(int interactionType);
    void setForceDownload(boolean forceDownload);
    void setStatusCallback(AdStatusCallback callback);
    void setCallback(Callback callback);
}
