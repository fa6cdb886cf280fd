/*
 * Converts ad slot requests between AdRequest objects and JSON, and builds slots from fixed
 * defaults or from plugin value sets. parseAdSlot and toJson work on JSON through the JSONObject
 * API, and both swallow exceptions instead of throwing them. createSlot, createSlotById and
 * createSlotFromPlugin go through AdRequest.Builder, and createSlotFromPlugin also limits the
 * express size to the screen. The three get*OrDefault helpers prefer a value in the given JSON and
 * fall back to the SDK settings extras.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import app.codec.runtime.text.util.StringDecoder;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.settings.SlotSettings;
import com.strings.codec.runtime.TextDecoder;

import org.json.JSONObject;

public class AdSlotConverter {

    /**
     * The builder starts from every field of the given slot, so a caller can change a few fields
     * and rebuild; createSlotFromPlugin uses it to set the ad type last.
     */
    public static final AdRequest.Builder wrapBuilder(AdRequest slot) {
        return new AdRequest.Builder(slot);
    }

    /**
     * Each field is read with an opt* call, so a missing key takes the default shown (for example
     * 640 by 320 image size, one ad, orientation 2, deep link and autoplay on). Malformed JSON or
     * any exception from the builder returns null, so callers must check the result.
     */
    public static AdRequest parseAdSlot(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.setSlotName(jsonObject.optString(StringDecoder.decode(new byte[]{}, 150), ""));
            builder.setAppName(jsonObject.optString(StringDecoder.decode(new byte[]{}, 250), ""));
            builder.setDescription(jsonObject.optString(StringDecoder.decode(new byte[]{}, 14), ""));
            builder.setCodeId(jsonObject.optString(TextDecoder.decode(new byte[]{}, 162), ""));
            // With no fallback argument, JSONObject.optString returns an empty string when the key
            // is absent; the same holds for the request id below.
            builder.setBannerId(jsonObject.optString(StringDecoder.decode(new byte[]{}, 229)));
            builder.setAutoPlay(jsonObject.optBoolean(TextDecoder.decode(new byte[]{}, 234), true));

            int imgAcceptedWidth = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 141), 640);
            int imgAcceptedHeight = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 134), 320);
            builder.setHeight(imgAcceptedHeight);
            builder.setWidth(imgAcceptedWidth);

            // A missing express size stays 0; the double is narrowed to float when it is stored.
            double expressHeight = jsonObject.optDouble(TextDecoder.decode(new byte[]{}, 164), 0);
            double expressWidth = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, 2), 0);
            builder.setExpressHeight((float) (expressHeight));
            builder.setExpressWidth((float) (expressWidth));

            builder.setDeepLinkEnabled(jsonObject.optBoolean(TextDecoder.decode(new byte[]{}, 66), true));
            builder.setAdCount(jsonObject.optInt(StringDecoder.decode(new byte[]{}, 240), 1));
            builder.setUserId(jsonObject.optString(StringDecoder.decode(new byte[]{}, 38), ""));
            builder.setExtraData(jsonObject.optString(TextDecoder.decode(new byte[]{}, 174), ""));
            builder.setOrientation(jsonObject.optInt(StringDecoder.decode(new byte[]{}, 255), 2));
            // With no fallback argument, optInt yields 0 when the key is absent or not numeric.
            builder.setRequestType(jsonObject.optInt(TextDecoder.decode(new byte[]{}, 41)));
            // Accepted sizes travel as a single string that AdUtils.parseIntArray splits; toJson
            // writes them back with AdUtils.joinIntArray.
            builder.setAcceptedSizes(AdUtils.parseIntArray(jsonObject.optString(StringDecoder.decode(new byte[]{}, 20), "")));
            builder.setLoadType(jsonObject.optInt(TextDecoder.decode(new byte[]{}, 239), 0));
            builder.setSdkKey(jsonObject.optString(StringDecoder.decode(new byte[]{}, 146), ""));
            builder.setRequestId(jsonObject.optString(StringDecoder.decode(new byte[]{}, 19)));
            builder.setSlotType(jsonObject.optInt(TextDecoder.decode(new byte[]{}, 133), 0));
            builder.setLanguage(jsonObject.optString(TextDecoder.decode(new byte[]{}, 212), ""));
            return builder.build();
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * Fields are written one by one, so an exception stops at that field and the partly filled
     * object is still returned, never null. org.json removes a key when it is put with a null
     * value, so null getters leave their keys out.
     */
    public static JSONObject toJson(AdRequest slot, String appId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(TextDecoder.decode(new byte[]{}, 181), slot.getSlotName());
            jsonObject.put(TextDecoder.decode(new byte[]{}, 245), slot.getAppName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 182), slot.getDescription());

            // The single-argument overload passes the slot's code id here.
            jsonObject.put(StringDecoder.decode(new byte[]{}, 187), appId);
            jsonObject.put(TextDecoder.decode(new byte[]{}, 174), slot.getExtraData());
            jsonObject.put(TextDecoder.decode(new byte[]{}, 61), slot.getRequestType());

            jsonObject.put(TextDecoder.decode(new byte[]{}, 208), slot.getMinWidth());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 18), slot.getMinHeight());
            jsonObject.put(TextDecoder.decode(new byte[]{}, 33), slot.getExpressWidth());
            jsonObject.put(TextDecoder.decode(new byte[]{}, 60), slot.getExpressHeight());
            jsonObject.put(TextDecoder.decode(new byte[]{}, 238), slot.getLanguage());
            jsonObject.put(TextDecoder.decode(new byte[]{}, 96), slot.getCount());

            // The ad size entry is only written when SdkVersion.versionCode is 5900 or higher.
            if (SdkVersion.versionCode >= 5900) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 182), slot.getAdSize());
            }

            jsonObject.put(TextDecoder.decode(new byte[]{}, 74), slot.getPosition());
            jsonObject.put(TextDecoder.decode(new byte[]{}, 239), slot.getTimeoutMs());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 161), slot.getRetryCount());
            jsonObject.put(TextDecoder.decode(new byte[]{}, 47), slot.getOrientation());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 125), slot.getMediaType());
            jsonObject.put(TextDecoder.decode(new byte[]{}, 37), AdUtils.joinIntArray(slot.getAcceptedSizes()));
            jsonObject.put(TextDecoder.decode(new byte[]{}, 114), slot.getOrderId());

            jsonObject.put(StringDecoder.decode(new byte[]{}, 124), slot.getUserAgent());
            jsonObject.put(StringDecoder.decode(new byte[]{}, 15), slot.getFormat());

            jsonObject.put(TextDecoder.decode(new byte[]{}, 68), slot.getExtra());
            jsonObject.put(TextDecoder.decode(new byte[]{}, 244), slot.getRequestTag());
        } catch (Exception ignored) {
        }

        return jsonObject;
    }

    /**
     * Uses the slot's own code id as the app id argument.
     */
    public static JSONObject toJson(AdRequest slot) {
        return toJson(slot, slot.getCodeId());
    }

    /**
     * Starts from defaultBuilder's values and overrides only the code id, ad type and express
     * size.
     */
    public static AdRequest createSlot(int type, String codeId, float expressWidth, float expressHeight) {
        return defaultBuilder()
                .setCodeId(codeId)
                .setAdType(type)
                .setExpressHeight(expressHeight)
                .setExpressWidth(expressWidth)
                .build();
    }

    /**
     * The int is stored as the ad type; no code id is set.
     */
    public static AdRequest createSlotById(int id) {
        return defaultBuilder().setAdType(id).build();
    }

    /**
     * A null value set gives an empty sparse array, so every field of the slot holds its AdRequest
     * default. The express size is then adjusted, and the result is wrapped in SlotSettings with
     * the given type.
     */
    public static AdRequest createSlotFromPlugin(int type, PluginValueSet values) {
        AdRequest slot = new AdRequest(values == null ? new SparseArray<Object>() : values.sparseArray());
        AdRequest.Builder builder = new AdRequest.Builder(slot);

        float expressWidth = slot.getExpressWidth();
        float expressHeight = slot.getExpressHeight();

        // Without an express size, fall back to the minimum size converted to dp
        if (expressWidth <= 0) {
            // Both sides are replaced, including a positive express height, whenever the express
            // width is zero or negative.
            expressWidth = ScreenUtils2.pxToDpByContext(SdkContext.getContext(), slot.getMinWidth());
            expressHeight = ScreenUtils2.pxToDpByContext(SdkContext.getContext(), slot.getMinHeight());
        }

        // Limit the longer side to 1.3 times the larger screen dimension in dp
        if (expressWidth > 0 || expressHeight > 0) {
            double hDpTargetSize = ScreenUtils2.pxToDpByContext(SdkContext.getContext(), ScreenUtils2.getScreenHeight(SdkContext.getContext())) * 1.3d;
            double wDpTargetSize = ScreenUtils2.pxToDpByContext(SdkContext.getContext(), ScreenUtils2.getScreenWidth(SdkContext.getContext())) * 1.3d;
            // Example: with a screen of 360 by 800 dp, the targets are 1040 and 468, so the longer
            // side may be at most 1040 and the shorter side becomes 468 when clamped.
            int maxHTargetSize = (int) (Math.max(hDpTargetSize, wDpTargetSize));
            int minHTargetSize = (int) (Math.min(hDpTargetSize, wDpTargetSize));

            // Only the longer side is tested, and clamping sets both sides to the fixed limits
            // without keeping the aspect ratio. With the example above, 1200 by 300 becomes 1040
            // by 468. 300 by 300 takes the else branch, where 300 is not over 1040, so it is
            // unchanged.
            if (expressWidth > expressHeight) {
                if ((int) wDpTargetSize > 0 && expressWidth > maxHTargetSize) {
                    expressHeight = minHTargetSize;
                    expressWidth = maxHTargetSize;
                }
            } else {
                if ((int) hDpTargetSize > 0 && expressHeight > maxHTargetSize) {
                    expressWidth = minHTargetSize;
                    expressHeight = maxHTargetSize;
                }
            }
        }
        builder.setExpressWidth(expressWidth).setExpressHeight(expressHeight);

        // The type is set after the plugin values are read, so it overrides any ad type those
        // values carried.
        return new SlotSettings(wrapBuilder(builder.build()).setAdType(type).build());
    }

    private static final AdRequest.Builder defaultBuilder() {
        return new AdRequest.Builder()
                .setAdCount(1)
                .setHeight(320)
                .setWidth(640)
                .setDeepLinkEnabled(true)
                .setExtraData(StringDecoder.decode(new byte[]{}, 182))
                .setOrientation(2)
                .setAutoPlay(true);
    }

    /**
     * The JSON wins whenever it has the key, even if the value cannot be read as a boolean; then
     * the default is returned and the settings are not consulted. For example, a value of "x"
     * gives defaultValue. Only an absent key reads the settings extras, with the same key and
     * default.
     */
    public static boolean getBooleanOrDefault(JSONObject jsonObject, String key, boolean defaultValue) {
        return jsonObject.has(key) ? jsonObject.optBoolean(key, defaultValue) : SdkContext.getSettings().getExtra(key, defaultValue);
    }

    /**
     * The lookup order is the same as the boolean version: JSON first, then the settings extras.
     */
    public static long getLongOrDefault(JSONObject jsonObject, String key, long defaultValue) {
        return jsonObject.has(key) ? jsonObject.optLong(key, defaultValue) : SdkContext.getSettings().getExtra(key, defaultValue);
    }

    /**
     * The lookup order is the same as the boolean version: JSON first, then the settings extras.
     */
    public static int getIntOrDefault(JSONObject jsonObject, String key, int defaultValue) {
        return jsonObject.has(key) ? jsonObject.optInt(key, defaultValue) : SdkContext.getSettings().getExtra(key, defaultValue);
    }

}
