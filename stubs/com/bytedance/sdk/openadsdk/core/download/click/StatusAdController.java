// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.click.StatusAdController, which this repository lacks: a download controller that reports the download state to its status callback and keeps its download settings.
package com.bytedance.sdk.openadsdk.core.download.click;

import com.bytedance.sdk.openadsdk.core.download.api.AdLoader;
import com.bytedance.sdk.openadsdk.core.download.api.AdStatusCallback;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;

public class StatusAdController implements AdLoader {
    public static class Config {
        private boolean autoDownload = true;

        public boolean isAutoDownload() { return autoDownload; }
        public void setAutoDownload(boolean autoDownload) { this.autoDownload = autoDownload; }
    }

    private final Config config = new Config();
    private AdModel adModel;
    private AdStatusCallback statusCallback;
    private Callback callback;
    private boolean paused;
    private boolean forceDownload;
    private int interactionType;

    public Config getConfig() { return config; }

    @Override public void bind(AdModel adModel, boolean autoOpen) { this.adModel = adModel; }
    // No download engine runs here: a started download stays idle, which the status callback is told.
    @Override public void start() { if (statusCallback != null) statusCallback.onIdle(); }
    @Override public void resume() { paused = false; }
    @Override public void destroy() { statusCallback = null; callback = null; adModel = null; }
    @Override public void setPaused(boolean paused) { this.paused = paused; }
    @Override public void setInteractionType(int interactionType) { this.interactionType = interactionType; }
    @Override public void setForceDownload(boolean forceDownload) { this.forceDownload = forceDownload; }
    @Override public void setStatusCallback(AdStatusCallback callback) { this.statusCallback = callback; }
    @Override public void setCallback(Callback callback) { this.callback = callback; }
}
