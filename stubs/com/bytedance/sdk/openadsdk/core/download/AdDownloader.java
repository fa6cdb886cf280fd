// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.AdDownloader, which this repository lacks: makes the download controller of an ad (an app ad's when it has download info).
package com.bytedance.sdk.openadsdk.core.download;

import android.content.Context;
import com.bytedance.sdk.openadsdk.core.download.api.AdLoader;
import com.bytedance.sdk.openadsdk.core.download.click.AppAdController;
import com.bytedance.sdk.openadsdk.core.download.click.StatusAdController;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;

public class AdDownloader {
    public static AdLoader create(Context context, AdModel adModel, String tag, boolean autoPlay) {
        return adModel != null && adModel.getDownloadInfo() != null ? new AppAdController() : new StatusAdController();
    }
}
