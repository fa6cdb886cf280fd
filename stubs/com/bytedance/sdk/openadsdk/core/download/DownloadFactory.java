// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.DownloadFactory, which this repository lacks: makes the download controller of an ad, the download bridge for an ad with app download info.
package com.bytedance.sdk.openadsdk.core.download;

import com.bytedance.sdk.openadsdk.core.fc.click.DownloadBridgeHandler;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;

public class DownloadFactory {
    public static com.bytedance.sdk.openadsdk.core.download.api.WebInterceptCallback create(android.content.Context p0, Object p1, String p2, boolean p3) {
        if (p1 instanceof AdModel && ((AdModel) p1).getDownloadInfo() != null) {
            return new DownloadBridgeHandler(p0, (AdModel) p1, p2, p3);
        }
        return new com.bytedance.sdk.openadsdk.core.download.api.WebInterceptCallback() { };
    }
}
