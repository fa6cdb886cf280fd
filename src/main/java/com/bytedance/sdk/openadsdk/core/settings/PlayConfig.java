/*
 * Holds four play settings read from a nested object inside a video config, and answers static
 * queries for a given AdModel by looking up its PlayConfig through AdConfig.getExtraConfig. Each
 * query returns false or 0 when no PlayConfig is found. canShow combines the enabled flag with
 * render version, show type, ad type and the deep link URL to decide visibility.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

import app.shared.codec.text.strings.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.strlib.codec.text.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayConfig {
    private boolean enabled;
    private boolean autoPlay;
    private int delaySeconds;
    private int maxCount;

    /**
     * The argument must be non-null, since optJSONObject is called on it directly; if the nested
     * object is absent, every field stays false or 0.
     */
    public PlayConfig(JSONObject videoConfig) {
        JSONObject obj = videoConfig.optJSONObject(TextDecoder.decode(new byte[]{}, 213));
        if (obj == null) return;
        this.enabled = obj.optBoolean(TextDecoder.decode(new byte[]{}, 214), false);
        this.autoPlay = obj.optBoolean(StringDecoder.decode(new byte[]{}, 3), false);
        this.delaySeconds = obj.optInt(TextDecoder.decode(new byte[]{}, 74), 0);
        this.maxCount = obj.optInt(TextDecoder.decode(new byte[]{}, 234), 0);
    }

    /**
     * Supplies the model's deep link URL as the label text, or an empty string for a null model.
     */
    public static String getLabelText(AdModel mMEAdModel) {
        if (mMEAdModel == null) return "";
        return mMEAdModel.getDeepLinkUrl();
    }

    public static int getDelaySeconds(AdModel mMEAdModel) {
        PlayConfig config = AdConfig.getExtraConfig(mMEAdModel);
        if (config == null) return 0;
        return config.delaySeconds;
    }

    public static int getMaxCount(AdModel mMEAdModel) {
        PlayConfig config = AdConfig.getExtraConfig(mMEAdModel);
        if (config == null) return 0;
        return config.maxCount;
    }

    public static boolean isAutoPlay(AdModel mMEAdModel) {
        PlayConfig config = AdConfig.getExtraConfig(mMEAdModel);
        if (config == null) return false;
        return config.autoPlay;
    }

    public void toJson(JSONObject object) {
        if (object == null) return;
        JSONObject obj = new JSONObject();
        try {
            obj.put(TextDecoder.decode(new byte[]{}, 228), enabled);
            obj.put(TextDecoder.decode(new byte[]{}, 191), autoPlay);
            obj.put(StringDecoder.decode(new byte[]{}, 68), delaySeconds);
            obj.put(StringDecoder.decode(new byte[]{}, 219), maxCount);
            object.put(TextDecoder.decode(new byte[]{}, 2), obj);
        } catch (JSONException e) {
            LogUtils2.e(new StringBuilder(TextDecoder.decode(new byte[]{}, 218)).append(e.getMessage()).toString());
        }
    }

    /**
     * Every check must pass: config present, enabled, render version not 1, version 2 not paired
     * with show type 3 or 7, ad type 5 or 15, and a non-empty deep link. For example, version 2
     * with show type 4, ad type 15 and a link gives true, while the same settings with show type 7
     * give false.
     */
    public static boolean canShow(AdModel mMEAdModel) {
        PlayConfig config = AdConfig.getExtraConfig(mMEAdModel);
        if (config == null) return false;
        if (!config.enabled) return false;
        if (AdRenderConfig.getVersion(mMEAdModel) == 1) return false;
        if (AdRenderConfig.getVersion(mMEAdModel) == 2
                && AdRenderConfig.getShowType(mMEAdModel) == 3) return false;
        if (AdRenderConfig.getVersion(mMEAdModel) == 2
                && AdRenderConfig.getShowType(mMEAdModel) == 7) return false;
        // Only ad types 5 and 15 pass; any other value hides the view.
        if (mMEAdModel.getAdType() != 5 && mMEAdModel.getAdType() != 15) return false;
        if (TextUtils.isEmpty(getLabelText(mMEAdModel))) return false;
        return true;
    }
}
