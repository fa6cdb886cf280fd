package com.bytedance.sdk.openadsdk.core.preload2;

import android.content.Context;

import org.json.JSONObject;

/**
 * The downloads that a playable page asks for: preloads, starts, pauses and removes the download
 * of each ad that the page names.
 */
public interface PreloadManager {
    void release();

    void refreshLoaders();

    void resume(JSONObject params);

    void startAll();

    void setPaused(boolean paused);

    void loadMaterial(Context context, JSONObject params, String logExt, int networkType, boolean isHotSpringPic, boolean enableAppDownloadDialog);

    void preloadAd(Context context, JSONObject params, String networkType, String logExt);

    void removeAd(JSONObject params);

    void setAutoDownload(boolean autoDownload);

    void setLoaderOption(String loaderId, boolean forceDownload);
}
