/*
 * Parses an ad's render settings from JSON, made of a top-level type and a nested object with an
 * id, counts, style, layout, render type, an enabled switch and template data, and can write them
 * back with writeToJson. The static helpers fetch the config from an AdModel and return a neutral
 * default (false, 0, "" or null) when the model or its config is null. Most checks build on
 * isValid, which needs a non-zero type and a non-empty id.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.lib.codec.core.text.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateBuilder;
import com.guard.strings.codec.TextDecoder;

import org.json.JSONObject;

public class RenderConfig {
    private boolean enabled;
    private String id;
    private int count;
    private int limit;
    private int type = 0;
    private int layoutType;
    private int renderType;

    private String templateName;
    private String templateVersion;
    private int styleType;

    public RenderConfig(JSONObject jsonObject) {
        if (jsonObject == null) return;

        // Type is normalised so only 0, 1 or 3 is stored: for example 5 or -1 becomes 0 and 2
        // becomes 3.
        type = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 186), 0);

        if (type < 0 || type > 3) type = 0;

        // type 2 is handled the same way as type 3
        if (type == 2) {
            type = 3;
        }

        // Without this nested object, id, templateName and templateVersion stay null and the
        // numbers stay 0; with it, a missing string key reads as "".
        JSONObject insideObject = jsonObject.optJSONObject(TextDecoder.decode(new byte[]{}, 224));
        if (insideObject != null) {
            id = insideObject.optString(TextDecoder.decode(new byte[]{}, 149));
            limit = insideObject.optInt(TextDecoder.decode(new byte[]{}, 135), 0);
            count = insideObject.optInt(StringDecoder.decode(new byte[]{}, 207), 0);
            styleType = insideObject.optInt(TextDecoder.decode(new byte[]{}, 117));
            layoutType = insideObject.optInt(TextDecoder.decode(new byte[]{}, 212));
            enabled = insideObject.optBoolean(TextDecoder.decode(new byte[]{}, 4), false);

            JSONObject ugenoData = insideObject.optJSONObject(TextDecoder.decode(new byte[]{}, 196));
            if (ugenoData != null) {
                templateName = ugenoData.optString(TextDecoder.decode(new byte[]{}, 99));
                templateVersion = ugenoData.optString(StringDecoder.decode(new byte[]{}, 125));
            }

            renderType = insideObject.optInt(StringDecoder.decode(new byte[]{}, 137));
        }
    }

    public void writeToJson(JSONObject adObject) {
        try {
            // The type is written in its own try block, so a failure here does not stop the nested
            // object from being written below.
            adObject.put(StringDecoder.decode(new byte[]{}, 127), type);
        } catch (Exception e) {
            LogUtils2.logThrowable(e);
        }

        JSONObject insideObject = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so a config built without a
            // nested object writes no id or template fields.
            insideObject.put(TextDecoder.decode(new byte[]{}, 217), id);
            insideObject.put(TextDecoder.decode(new byte[]{}, 79), limit);
            insideObject.put(StringDecoder.decode(new byte[]{}, 172), count);
            insideObject.put(TextDecoder.decode(new byte[]{}, 89), styleType);
            insideObject.put(StringDecoder.decode(new byte[]{}, 165), layoutType);
            insideObject.put(StringDecoder.decode(new byte[]{}, 132), renderType);
            insideObject.put(TextDecoder.decode(new byte[]{}, 65), enabled);

            JSONObject ugenoData = new JSONObject();
            ugenoData.put(TextDecoder.decode(new byte[]{}, 208), templateName);
            ugenoData.put(TextDecoder.decode(new byte[]{}, 10), templateVersion);
            insideObject.put(StringDecoder.decode(new byte[]{}, 73), ugenoData);
            adObject.put(StringDecoder.decode(new byte[]{}, 243), insideObject);
        } catch (Exception e) {
            LogUtils2.logThrowable(e);
        }
    }

    /**
     * A null config, type 0 or an empty or null id each make the config invalid; this also covers
     * a config built from null JSON.
     */
    public static boolean isValid(AdModel adModel) {
        RenderConfig rd = getConfig(adModel);
        if (rd == null) return false;

        if (getType(adModel) == 0) return false;

        if (TextUtils.isEmpty(rd.id)) return false;

        return true;
    }

    private static RenderConfig getConfig(AdModel adModel) {
        return adModel == null ? null : adModel.getRenderConfig();
    }

    /**
     * Because the constructor maps type 2 to 3, this is also true for configs that arrived with
     * type 2.
     */
    public static boolean isTypeThreeWithId(AdModel adModel) {
        RenderConfig rd = getConfig(adModel);
        if (rd == null) return false;

        if (getType(adModel) != 3) return false;

        return isValid(adModel);
    }

    public static boolean isEnabledAndValid(AdModel adModel) {
        if (isValid(adModel)) return isEnabled(adModel);
        else return false;
    }

    public static boolean isEnabled(AdModel adModel) {
        RenderConfig rd = getConfig(adModel);
        if (rd == null) return false;

        return rd.enabled;
    }

    /**
     * Negative limits are clamped, so a stored -4 returns 0.
     */
    public static int getLimit(AdModel adModel) {
        RenderConfig rd = getConfig(adModel);
        if (rd == null) return 0;

        return rd.limit < 0 ? 0 : rd.limit;
    }

    /**
     * Returns null rather than "" when the config exists but was built without the nested object.
     */
    public static String getId(AdModel adModel) {
        RenderConfig rd = getConfig(adModel);
        if (rd == null) return "";
        return rd.id;
    }

    public static int getCount(AdModel adModel) {
        RenderConfig rd = getConfig(adModel);
        if (rd == null) return 0;
        // Clamped like getLimit: a negative count returns 0.
        return rd.count < 0 ? 0 : rd.count;
    }

    public static boolean isVerticalLayout(AdModel adModel) {
        RenderConfig rd = getConfig(adModel);
        if (rd == null) return false;
        // Only a layoutType of exactly 3 counts as vertical.
        return rd.layoutType == 3;
    }

    public static int getType(AdModel adModel) {
        RenderConfig rd = getConfig(adModel);
        if (rd == null) return 0;
        return rd.type;
    }

    public static int getRenderType(AdModel adModel) {
        RenderConfig rd = getConfig(adModel);
        if (rd == null) return 0;
        return rd.renderType;
    }

    public static boolean isRenderTypeOne(AdModel adModel) {
        RenderConfig rd = getConfig(adModel);
        if (rd == null) return false;
        return rd.renderType == 1;
    }

    public static boolean isRenderTypeTwo(AdModel adModel) {
        RenderConfig rd = getConfig(adModel);
        if (rd == null) return false;
        return rd.renderType == 2;
    }

    public static boolean isTypeOneStyleOne(AdModel adModel) {
        RenderConfig rd = getConfig(adModel);
        if (rd == null) return false;

        // Unlike isTypeOneStyleTwo, this does not call isValid, so a type 1, style 1 config with
        // an empty id still returns true.
        return rd.type == 1 && rd.styleType == 1;
    }

    public static boolean isTypeOneStyleTwo(AdModel adModel) {
        RenderConfig rd = getConfig(adModel);
        if (rd == null) return false;

        // A type 1, style 2 config with an empty id returns false here.
        if (!isValid(adModel)) return false;

        return rd.type == 1 && rd.styleType == 2;
    }

    public static TemplateBuilder getTemplate(AdModel adModel) {
        RenderConfig rd = getConfig(adModel);
        if (rd == null) return null;

        // No template is built unless a name is present, while the version may still be "" or
        // null.
        if (TextUtils.isEmpty(rd.templateName)) return null;

        TemplateBuilder builder = new TemplateBuilder();
        builder.setTemplateName(rd.templateName);
        builder.setTemplateVersion(rd.templateVersion);
        // The template name is also used as the template id.
        builder.setTemplateId(rd.templateName);

        return builder;
    }

    // the ad's render config is set, valid and switched on
    public static boolean isPlayable(AdModel adModel) {
        return isEnabledAndValid(adModel);
    }
}
