/*
 * Parses an ad's render settings from JSON into a version, four display fields, an express
 * template description, native extra info and an extra JSON object, and toJson writes them back
 * out. Building an instance has side effects: a template entry is registered with
 * WebResourceCache, a non-empty ugen template is prepared, and native info is handed to
 * ExpressCacheManager for preloading. The static accessors take an AdModel, look up its config
 * through fromModel, and return a fixed default when the model or its config is null. Those
 * defaults (2, 0, 1, 0, 100) match the field initializers below.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.codec.strings.decode.impl.StringDecoder;

import android.text.TextUtils;

import com.app.text.codec.TextDecoder;
import com.bytedance.sdk.component.adexpress.cache.WebResourceCache;
import com.bytedance.sdk.component.adexpress.template.model.ResourceInfo;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.nativeexpress.cache.ExpressCacheManager;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoAdUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRenderConfig {
    /**
     * These initial values remain when the constructor gets null JSON, and the display fields keep
     * theirs when the display object is absent.
     */
    private int version = 2;

    private int showType = 0;

    private int loadMode = 1;

    private int closeMode = 0;

    private int timeout = 100;

    private ExpressTemplateInfo templateInfo;

    private AdExtraInfo nativeInfo;

    /**
     * 其它扩展信息
     */
    private JSONObject extraJson;

    /**
     * str is a play-type label; it is passed on to the render resource and to the native preload
     * call.
     */
    public AdRenderConfig(JSONObject jsonObject, String str, SlotConfig slotConfig) {
        // Returning here leaves every field at its initializer, with templateInfo, nativeInfo and
        // extraJson null.
        if (jsonObject == null) {
            return;
        }
        // The fallback version is the slot's mode, or 1 without a slot config, not the field
        // default 2. For example, slot mode 3 and no version key in the JSON gives version 3.
        int version = slotConfig != null ? slotConfig.mode : 1;
        this.version = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 25), version);

        JSONObject displayInfo = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 99));
        // If the display object exists but lacks a key, optInt substitutes the same default as the
        // field initializer, so the two cases give the same result.
        if (displayInfo != null) {
            this.showType = displayInfo.optInt(StringDecoder.decode(new byte[]{}, 38), 0);
            this.loadMode = displayInfo.optInt(StringDecoder.decode(new byte[]{}, 138), 1);
            this.closeMode = displayInfo.optInt(StringDecoder.decode(new byte[]{}, 121), 0);
            this.timeout = displayInfo.optInt(TextDecoder.decode(new byte[]{}, 167), 100);
        }

        JSONObject templateInfo = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 89));
        if (templateInfo != null) {
            // optString yields an empty string for a missing key, so each template field is a
            // non-null string.
            ExpressTemplateInfo info = new ExpressTemplateInfo();
            info.setName(templateInfo.optString(TextDecoder.decode(new byte[]{}, 147)));
            info.setUrl(templateInfo.optString(StringDecoder.decode(new byte[]{}, 194)));
            info.setVersion(templateInfo.optString(TextDecoder.decode(new byte[]{}, 220)));
            info.setMd5(templateInfo.optString(StringDecoder.decode(new byte[]{}, 106)));
            info.setData(templateInfo.optString(StringDecoder.decode(new byte[]{}, 7)));
            info.setExtra(templateInfo.optString(TextDecoder.decode(new byte[]{}, 11)));
            info.setType(templateInfo.optString(StringDecoder.decode(new byte[]{}, 177)));
            info.setStyle(templateInfo.optString(TextDecoder.decode(new byte[]{}, 144)));
            info.setUgenTemplate(templateInfo.optString(TextDecoder.decode(new byte[]{}, 124)));
            info.setLayout(templateInfo.optString(StringDecoder.decode(new byte[]{}, 239)));
            info.setTag(templateInfo.optString(TextDecoder.decode(new byte[]{}, 85)));
            info.setCustomTemplate(templateInfo.optString(StringDecoder.decode(new byte[]{}, 194)));
            this.templateInfo = info;

            // This runs after this.templateInfo is assigned, because buildRenderInfo reads that
            // field and returns null without it.
            ResourceInfo renderInfo = buildRenderInfo(str);
            if (renderInfo != null) {
                WebResourceCache.saveResource(renderInfo);
            }

            // Template preparation runs only when the ugen template string is non-empty.
            if (!TextUtils.isEmpty(this.templateInfo.getUgenTemplate())) {
                UgenoAdUtils.prepareTemplate(this.templateInfo);
            }
        }

        JSONObject nativeInfo = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 58));
        if (nativeInfo != null) {
            // Each construction with native info triggers a preload call tagged with str.
            this.nativeInfo = AdExtraInfo.fromJson(nativeInfo);
            ExpressCacheManager.getInstance().preloadAd(this.nativeInfo, str, StringDecoder.decode(new byte[]{}, 146));
        }

        JSONObject extraInfo = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 19));
        // When the extra object is absent, extraJson stays null.
        if (extraInfo != null) {
            this.extraJson = extraInfo;
        }
    }

    /**
     * This is the shared lookup for the accessors. A null model, or a model whose config is null,
     * makes each accessor return its fixed default.
     */
    private static AdRenderConfig fromModel(AdModel adModel) {
        if (adModel == null) {
            return null;
        }
        return adModel.getAdRenderConfig();
    }

    // the ad's render type, as the ad holds it
    public static int getRenderType(AdModel model) {
        return model != null ? model.getRenderType() : 0;
    }

    // the type of the ad's material, as its material info holds it
    public static int getMaterialType(AdModel model) {
        MaterialInfo info = model != null ? model.getMaterialInfo() : null;
        return info != null ? info.getMaterialType() : 0;
    }

    /**
     * Returns 2 without a config, which can differ from the slot-mode fallback the constructor
     * uses.
     */
    public static int getVersion(AdModel model) {
        AdRenderConfig config = fromModel(model);
        if (config == null) {
            return 2;
        }
        return config.version;
    }

    /**
     * Does nothing when there is no config. The change affects only this in-memory object and
     * shows up in a later toJson.
     */
    public static void setVersion(AdModel model, int version) {
        AdRenderConfig config = fromModel(model);
        if (config == null) {
            return;
        }
        config.version = version;
    }

    public static int getShowType(AdModel model) {
        AdRenderConfig config = fromModel(model);
        if (config == null) {
            return 0;
        }
        return config.showType;
    }

    public static int getLoadMode(AdModel model) {
        AdRenderConfig config = fromModel(model);
        if (config == null) {
            return 1;
        }
        return config.loadMode;
    }

    public static int getCloseMode(AdModel model) {
        AdRenderConfig config = fromModel(model);
        if (config == null) {
            return 0;
        }
        return config.closeMode;
    }

    public static int getTimeout(AdModel model) {
        AdRenderConfig config = fromModel(model);
        if (config == null) {
            return 100;
        }
        return config.timeout;
    }

    public static ExpressTemplateInfo getTemplateInfo(AdModel model) {
        AdRenderConfig config = fromModel(model);
        if (config == null) {
            return null;
        }
        return config.templateInfo;
    }

    /**
     * When template info exists, a non-empty custom template string decides the result. Otherwise
     * showType 9 or 10 counts as custom. For example, no template info and showType 9 gives true,
     * but template info with an empty custom template and showType 9 gives false.
     */
    public static boolean isCustomTemplate(AdModel adModel) {
        AdRenderConfig config = fromModel(adModel);
        if (config == null) {
            return false;
        }
        if (config.templateInfo != null) {
            return !TextUtils.isEmpty(config.templateInfo.getCustomTemplate());
        } else {
            return config.showType == 9 || config.showType == 10;
        }
    }

    public static AdExtraInfo getNativeInfo(AdModel model) {
        AdRenderConfig config = fromModel(model);
        if (config == null) {
            return null;
        }
        return config.nativeInfo;
    }

    /**
     * Builds a new ResourceInfo on each call, labelled with the model's play type as text. The
     * result is null when there is no config, or when the config has no template info.
     */
    public static ResourceInfo getRenderTemplate(AdModel model) {
        AdRenderConfig config = fromModel(model);
        if (config == null) {
            return null;
        }
        return config.buildRenderInfo(String.valueOf(AdUtils.getPlayType(model)));
    }

    /**
     * Writes into the caller's object. The display object is always added, while the template and
     * native sections are added only when present. A JSONException is logged, and any puts already
     * made remain, so the object can be partly filled.
     */
    public void toJson(JSONObject jSONObject) {
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, 197), this.version);
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put(TextDecoder.decode(new byte[]{}, 194), this.showType);
            jSONObject2.put(TextDecoder.decode(new byte[]{}, 101), this.loadMode);
            jSONObject2.put(TextDecoder.decode(new byte[]{}, 79), this.closeMode);
            jSONObject2.put(StringDecoder.decode(new byte[]{}, 70), this.timeout);
            jSONObject.put(StringDecoder.decode(new byte[]{}, 155), jSONObject2);
            if (this.templateInfo != null) {
                JSONObject jSONObject3 = new JSONObject();
                jSONObject3.put(StringDecoder.decode(new byte[]{}, 246), this.templateInfo.getName());
                jSONObject3.put(StringDecoder.decode(new byte[]{}, 82), this.templateInfo.getUrl());
                jSONObject3.put(TextDecoder.decode(new byte[]{}, 176), this.templateInfo.getVersion());
                jSONObject3.put(TextDecoder.decode(new byte[]{}, 238), this.templateInfo.getMd5());
                jSONObject3.put(TextDecoder.decode(new byte[]{}, 159), this.templateInfo.getData());
                jSONObject3.put(TextDecoder.decode(new byte[]{}, 203), this.templateInfo.getType());
                jSONObject3.put(TextDecoder.decode(new byte[]{}, 237), this.templateInfo.getExtra());
                jSONObject3.put(TextDecoder.decode(new byte[]{}, 75), this.templateInfo.getStyle());
                jSONObject3.put(StringDecoder.decode(new byte[]{}, 120), this.templateInfo.getUgenTemplate());
                jSONObject3.put(StringDecoder.decode(new byte[]{}, 246), this.templateInfo.getLayout());
                jSONObject3.put(StringDecoder.decode(new byte[]{}, 49), this.templateInfo.getCustomTemplate());
                jSONObject3.put(TextDecoder.decode(new byte[]{}, 249), this.templateInfo.getTag());
                jSONObject.put(TextDecoder.decode(new byte[]{}, 104), jSONObject3);
            }
            // With org.json, putting a null value removes the key, so a null extraJson leaves no
            // extra entry rather than a stored null.
            jSONObject.put(StringDecoder.decode(new byte[]{}, 15), this.extraJson);
            if (nativeInfo != null) {
                jSONObject.put(TextDecoder.decode(new byte[]{}, 180), nativeInfo.toJson());
            }
        } catch (JSONException e) {
            LogUtils2.error(e);
        }
    }

    /**
     * Copies only the name, version, url, md5 and type of the template; the other template fields
     * are not carried into the resource. The str + "" turns a null label into the text "null",
     * while a label like "3" stays "3".
     */
    private ResourceInfo buildRenderInfo(String str) {
        if (this.templateInfo == null) {
            return null;
        }
        String name = this.templateInfo.getName();
        String version = this.templateInfo.getVersion();
        String url = this.templateInfo.getUrl();
        String md5 = this.templateInfo.getMd5();
        String type = this.templateInfo.getType();
        return ResourceInfo.create().setName(name).setUrl(url).setVersion(version).setMd5(md5).setType(type).setPlayType(str + "");
    }
}
