/*
 * Builds a map of keyed ExtraItem entries from one nested JSON object and serves them through
 * static lookups that take an AdModel and an entry key. The constructor keeps only items that
 * carry content, so dropped keys behave like missing ones and their lookups return an empty
 * string, 0 or false. writeItems turns the map back into JSON, one object per key, inside a
 * caller-supplied object.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.codec.strings.decoder.StringDecoder;

import android.text.TextUtils;

import com.app.codec.text.TextDecoder;
import com.bytedance.sdk.component.utils.LogUtils2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtraConfigMap {
    /**
     * Public and mutable; the static lookups read it through the model's getExtraConfigMap on each
     * call, so later changes here are visible to them.
     */
    public Map<String, ExtraItem> items = new HashMap<>();

    public ExtraConfigMap(JSONObject json) {
        // Any exception, including one from a null json, is logged and leaves the map with the
        // entries added before it.
        try {
            JSONObject combined = json.optJSONObject(StringDecoder.decode(new byte[]{}, 234));
            if (combined != null) {
                Iterator<String> keys = combined.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // A key whose entry is not an object yields null, and the item built from it
                    // has no content, so it is skipped.
                    ExtraItem item = new ExtraItem(combined.optJSONObject(key));
                    if (item.hasContent()) {
                        this.items.put(key, item);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils2.logError(e);
        }
    }

    public static String getTitle(AdModel adModel, String key) {
        ExtraConfigMap holder = getHolder(adModel);
        if (holder == null) {
            return "";
        }

        ExtraItem item = holder.items.get(key);
        if (item == null) {
            return "";
        }

        // Stored items were filled by optString, so this is normally empty rather than null when
        // the field was missing.
        return item.title;
    }

    public static String getSubtitle(AdModel adModel, String key) {
        ExtraConfigMap holder = getHolder(adModel);
        if (holder == null) {
            return "";
        }
        
        ExtraItem item = holder.items.get(key);
        if (item == null) {
            return "";
        }

        return item.subtitle;
    }

    public static int getType(AdModel adModel, String key) {
        ExtraConfigMap holder = getHolder(adModel);
        if (holder == null) {
            return 0;
        }
        ExtraItem item = holder.items.get(key);
        if (item == null) {
            return 0;
        }
        return item.type;
    }

    /**
     * Needs both a stored entry and a non-empty value; a type 3 item kept only for its subtitle
     * still reports false here.
     */
    public static boolean hasItem(AdModel adModel, String key) {
        ExtraConfigMap holder = getHolder(adModel);
        if (holder == null) {
            return false;
        }

        if (!holder.items.containsKey(key)) {
            return false;
        }
        return !TextUtils.isEmpty(getValue(adModel, key));
    }

    public static String getValue(AdModel adModel, String key) {
        ExtraConfigMap holder = getHolder(adModel);
        if (holder == null) {
            return "";
        }
        
        ExtraItem item = holder.items.get(key);
        if (item == null) {
            return "";
        }
        return item.value;
    }

    private static ExtraConfigMap getHolder(AdModel adModel) {
        if (adModel == null) {
            return null;
        }
        return adModel.getExtraConfigMap();
    }
    
    /**
     * If building any entry throws, the error is logged and nothing is written to jsonObject,
     * because the put comes after the loop.
     */
    public void writeItems(JSONObject jsonObject) {
        try {
            JSONObject extraItems = new JSONObject();
            for (Map.Entry<String, ExtraItem> entry : items.entrySet()) {
                String key = entry.getKey();
                ExtraItem value = entry.getValue();
                extraItems.put(key, value.toJson());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, 254), extraItems);
        } catch (Exception e) {
            LogUtils2.logError(e);
        }
    }

    public static class ExtraItem {
        public int type;
        public String value;
        public String title;
        public String subtitle;

        /**
         * A null item makes the first optInt throw; the exception is logged and every field keeps
         * its default, so hasContent returns false for it.
         */
        public ExtraItem(JSONObject item) {
            try {
                this.type = item.optInt(TextDecoder.decode(new byte[]{}, 180));
                this.value = item.optString(TextDecoder.decode(new byte[]{}, 156));
                this.title = item.optString(TextDecoder.decode(new byte[]{}, 133));
                this.subtitle = item.optString(TextDecoder.decode(new byte[]{}, 212));
            } catch (Exception e) {
                LogUtils2.logError(e);
            }
        }

        public JSONObject toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, 36), this.type);
                jsonObject.put(StringDecoder.decode(new byte[]{}, 89), this.value);
                jsonObject.put(StringDecoder.decode(new byte[]{}, 198), this.title);
                jsonObject.put(StringDecoder.decode(new byte[]{}, 160), this.subtitle);
                return jsonObject;
            } catch (JSONException e) {
                // The checked exception is rethrown unchecked; writeItems catches it through its
                // general Exception handler.
                throw new RuntimeException(e);
            }
        }

        // Type 3 items carry their content in the subtitle
        public boolean hasContent() {
            if (3 == this.type) {
                return !TextUtils.isEmpty(this.subtitle);
            }
            // isEmpty treats both null and "" as no content.
            return !TextUtils.isEmpty(this.value);
        }
    }
}
