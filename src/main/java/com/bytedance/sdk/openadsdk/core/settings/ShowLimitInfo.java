/*
 * Holds one integer frequency level read from JSON and offers static helpers that look it up
 * through an ad model. getFrequencyLevel turns values outside 0..1 into 0. When the SDK context's
 * config value is empty, it also returns 1 unless RenderConfig.isTypeThreeWithId matches the
 * model. compareRatio is a separate helper that compares the two numbers of the model's video
 * ratio string.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.model.DownloadRequest;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.text.codec.util.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowLimitInfo {
    private int frequency = 0;


    private static ShowLimitInfo getFrequencyInfo(AdModel model) {
        if (model == null) return null;
        return model.getShowLimitInfo();
    }

    public void toJson(JSONObject json) {
        try {
            json.put(TextDecoder.decode(new byte[]{}, 40), frequency);
        } catch (JSONException e) {
            LogUtils2.logException(e);
        }
    }


    /**
     * Example: a frequency of 0, an empty config value and a non-matching model give 1. A
     * frequency of 2 gives 0 whatever the config says.
     */
    public static int getFrequencyLevel(AdModel adModel) {
        ShowLimitInfo config = getFrequencyInfo(adModel);
        if (config == null) return 0;
        if (config.frequency < 0 || config.frequency > 1) return 0;
        if (TextUtils.isEmpty(SdkContext.getInstance().getConfigValue())) {
            if (!RenderConfig.isTypeThreeWithId(adModel)) return 1;
        }
        return config.frequency;
    }

    // Returns 1 when the first number of the video's ratio string is greater than the second, else 0.
    public static int compareRatio(AdModel adModel, int resolution) {
        // A null meta, an empty ratio, fewer than two parts or a non-numeric part all give 0, and
        // parse errors are swallowed by the catch. Example: parts 16 and 9 give 1, while 9 and 16,
        // or two equal parts, give 0.
        DownloadRequest meta = AdVideoInfo.buildVideoMeta(adModel, resolution);
        String ratioStr = meta != null ? meta.getRatio() : null;
        try {
            if (TextUtils.isEmpty(ratioStr)) return 0;
            String[] ratio = ratioStr.split(TextDecoder.decode(new byte[]{}, 222));
            if (ratio.length < 2) return 0;
            int numerator = Integer.parseInt(ratio[0]);
            int denominator = Integer.parseInt(ratio[1]);
            if (numerator > denominator) return 1;
        } catch (Exception ignored) {
        }

        return 0;
    }

    /**
     * Null JSON or a missing key both leave frequency at 0.
     */
    public ShowLimitInfo(JSONObject json) {
        if (json == null) return;
        frequency = json.optInt(TextDecoder.decode(new byte[]{}, 97), 0);
    }

}
