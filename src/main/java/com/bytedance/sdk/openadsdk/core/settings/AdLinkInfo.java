/*
 * Describes a link with a base URL, a deep link, a type, a priority, a name, a description and a
 * JSON map of extras. The constructor builds it from JSON and writeTo writes it back. The URL that
 * getUrl exposes is derived: a class-wide key, shared by every instance, selects an entry in extra
 * that is appended to the base URL. mergeFrom lets a second instance overwrite this one's URL,
 * deep link and type. enabled is changed only through setEnabled and is never read from JSON.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.codec.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.text.codec.util.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AdLinkInfo {

    private String baseUrl;
    private String deepLink;
    private JSONObject extra;
    private int type;

    /**
     * Volatile so a key set on one thread is seen by getUrl on others. It stays null until
     * setParamKey runs, and while null getUrl returns the bare base URL.
     */
    private static volatile String paramKey = null;
    private int priority;

    private String name = "";
    private String description = "";
    private boolean enabled;

    public AdLinkInfo() {
    }

    /**
     * Appends the extra value stored under the given key to the base URL, with a separator chosen by the base URL's content.
     */
    private String appendExtra(String paramKey) {
        // A missing extra object, an empty key or a null base URL leaves the base URL unchanged.
        // An empty value under the key does the same.
        if (extra == null || TextUtils.isEmpty(paramKey) || baseUrl == null) {
            return baseUrl;
        }
        String extraStr = extra.optString(paramKey);
        if (TextUtils.isEmpty(extraStr)) return baseUrl;
        String url = baseUrl.contains(TextDecoder.decode(new byte[]{}, 96)) ? StringDecoder.decode(new byte[]{}, 126) : TextDecoder.decode(new byte[]{}, 41);
        // The extra value is concatenated as it is, with no escaping.
        return baseUrl + url + extraStr;
    }

    public static void setParamKey(String paramKey) {
        AdLinkInfo.paramKey = paramKey;
    }

    public int getType() {
        return type;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * The URL is recomputed on each call from the current shared key, so changing the key later
     * changes the result for every instance.
     */
    public String getUrl() {
        return appendExtra(paramKey);
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * The nested object goes under a single key of the caller's object and replaces any earlier
     * entry there. The URL written is the derived one, not baseUrl. If any put fails, the
     * exception is logged.
     */
    public void writeTo(JSONObject json) {
        try {
            JSONObject adLinkJson = new JSONObject();
            adLinkJson.put(StringDecoder.decode(new byte[]{}, 211), getUrl());
            adLinkJson.put(TextDecoder.decode(new byte[]{}, 30), getDeepLink());
            adLinkJson.put(TextDecoder.decode(new byte[]{}, 21), getType());
            adLinkJson.put(StringDecoder.decode(new byte[]{}, 137), extra);
            adLinkJson.put(TextDecoder.decode(new byte[]{}, 161), priority);
            adLinkJson.put(TextDecoder.decode(new byte[]{}, 32), name);
            adLinkJson.put(TextDecoder.decode(new byte[]{}, 12), description);

            json.put(TextDecoder.decode(new byte[]{}, 46), adLinkJson);

        } catch (JSONException e) {
            LogUtils2.logException(e);
        }
    }

    /**
     * Null JSON keeps the defaults: null URLs, type and priority 0, and empty name and
     * description. Missing string keys become empty strings.
     */
    public AdLinkInfo(JSONObject json) {
        if (json == null) return;
        setBaseUrl(json.optString(StringDecoder.decode(new byte[]{}, 91)));
        setDeepLink(json.optString(TextDecoder.decode(new byte[]{}, 41)));
        setType(json.optInt(StringDecoder.decode(new byte[]{}, 242)));
        this.extra = json.optJSONObject(StringDecoder.decode(new byte[]{}, 51));
        priority = json.optInt(TextDecoder.decode(new byte[]{}, 9));
        name = json.optString(StringDecoder.decode(new byte[]{}, 47));
        description = json.optString(StringDecoder.decode(new byte[]{}, 221));


    }

    public String getDeepLink() {
        return deepLink;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void merge(AdLinkInfo linkInfo) {
        mergeFrom(linkInfo);
    }

    /**
     * Only non-empty strings and a non-zero type overwrite. extra, priority, name and description
     * are left untouched. The source's getUrl is used, so the base URL copied here already
     * includes any extra value appended by the source.
     */
    public void mergeFrom(AdLinkInfo linkInfo) {
        if (linkInfo == null) return;
        if (!TextUtils.isEmpty(linkInfo.getUrl())) {
            setBaseUrl(linkInfo.getUrl());
        }
        if (!TextUtils.isEmpty(linkInfo.getDeepLink())) {
            setDeepLink(linkInfo.getDeepLink());
        }
        if (linkInfo.getType() != 0) setType(linkInfo.getType());
    }

}
