/*
 * Plain data holder for several strings, an integer and a nested JSON object, filled by fromJson
 * and serialised again by toJson. fromJson assigns the fields directly and there are no setters.
 * An instance therefore only carries values taken from that factory, or otherwise keeps its
 * defaults of null and 0.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.codec.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.text.codec.util.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AdExtraInfo {

    private String packageName;
    private String url;
    private int size;
    private JSONObject extras;
    private String iconUrl;
    private String version;
    private String type;
    private String name;

    public AdExtraInfo() {
    }




    public JSONObject getExtras() {
        return extras;
    }

    public String getVersion() {
        return version;
    }


    public String getType() {
        return type;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUrl() {
        return url;
    }

    public int getIconUrl() {
        return size;
    }

    /**
     * Each field goes under its own key. JSONObject.put drops a key whose value is null, so a
     * default-constructed instance produces an object holding only the integer. A JSONException is
     * logged and whatever was built so far is returned.
     */
    public JSONObject toJson() {
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringDecoder.decode(new byte[]{}, 126), name);
            extra.put(TextDecoder.decode(new byte[]{}, 191), url);
            extra.put(TextDecoder.decode(new byte[]{}, 202), type);
            extra.put(TextDecoder.decode(new byte[]{}, 81), packageName);
            extra.put(StringDecoder.decode(new byte[]{}, 235), size);
            extra.put(StringDecoder.decode(new byte[]{}, 75), this.extras);
            extra.put(StringDecoder.decode(new byte[]{}, 252), iconUrl);
            extra.put(TextDecoder.decode(new byte[]{}, 100), version);
        } catch (JSONException e) {
            LogUtils2.logException(e);
        }
        return extra;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return iconUrl;
    }

    /**
     * Null input gives null rather than an empty instance. Missing string keys become empty
     * strings through optString and a missing integer becomes 0.
     */
    public static AdExtraInfo fromJson(JSONObject json) {
        if (json == null) return null;
        AdExtraInfo info = new AdExtraInfo();
        info.name = json.optString(TextDecoder.decode(new byte[]{}, 231));
        info.packageName = json.optString(TextDecoder.decode(new byte[]{}, 201));
        info.type = json.optString(StringDecoder.decode(new byte[]{}, 53));
        info.url = json.optString(TextDecoder.decode(new byte[]{}, 47));
        info.iconUrl = json.optString(StringDecoder.decode(new byte[]{}, 107));
        info.size = json.optInt(StringDecoder.decode(new byte[]{}, 170));
        // This stays null when the key is absent or holds something other than a JSON object.
        info.extras = json.optJSONObject(TextDecoder.decode(new byte[]{}, 161));
        info.version = json.optString(TextDecoder.decode(new byte[]{}, 217));
        return info;
    }

}
