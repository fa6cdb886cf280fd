package com.bytedance.sdk.openadsdk.core.reporting;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The largest rectangle an ad view may take and the one it actually takes, as reported with the
 * render result ({@link AdRectReporter#sendResult}).
 */
public class AdRectInfo {
    private final float maxWidth;
    private final float maxHeight;
    private final float actualWidth;
    private final float actualHeight;

    public AdRectInfo(float maxWidth, float maxHeight, float actualWidth, float actualHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.actualWidth = actualWidth;
        this.actualHeight = actualHeight;
    }

    private static JSONObject rect(float width, float height) {
        JSONObject json = new JSONObject();
        try {
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException ignored) {
        }
        return json;
    }

    public JSONObject getMaxRectJson() {
        return rect(maxWidth, maxHeight);
    }

    public JSONObject getActualRectJson() {
        return rect(actualWidth, actualHeight);
    }

    /** Share of the actual area that lies outside the largest allowed rectangle. */
    public float getExceedAreaRate() {
        float actual = actualWidth * actualHeight;
        if (actual <= 0) {
            return 0;
        }
        float inside = Math.min(actualWidth, maxWidth) * Math.min(actualHeight, maxHeight);
        return (actual - inside) / actual;
    }
}
