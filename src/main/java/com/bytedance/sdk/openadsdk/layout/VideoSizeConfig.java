package com.bytedance.sdk.openadsdk.layout;

import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdRenderConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdVideoInfo;

/**
 * Whether an express ad's JSON carries the video's own size.
 */
public class VideoSizeConfig {

    /** The size goes out for ads that have video material. */
    public static boolean isEnabled(AdModel adModel) {
        return AdVideoInfo.getOrCreateVideoMeta(adModel) != null;
    }

    /** A custom template lays its video out itself, so the video's size is left out. */
    public static boolean isSizeIgnored(AdModel adModel) {
        return AdRenderConfig.isCustomTemplate(adModel);
    }
}
