/*
 * Builds a group of dislike options from a JSON object by parsing each entry of one array into a
 * DislikeItem and keeping only the valid ones. The constructor then merges in a caller-supplied
 * item, and fillJson writes the style, the items and the enabled flag back out. Title and subtitle
 * are never read from JSON, so they stay null until the setters run. isExclusive is derived from
 * the parsed style number.
 */
package com.bytedance.sdk.openadsdk.core.dislike.model;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.ui.dislike.model.DislikeNode;
import com.textguard.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import text.protect.codec.decode.runtime.StringCodec;

public class DislikeGroup {
    private final boolean enabled;
    private final int style;
    private String title;
    private String subtitle;
    /**
     * Holds the parsed items followed by, at most once, the caller's item. getItems returns this
     * same list, so changes callers make to it also show up in itemsToJson.
     */
    private final List<DislikeNode> items = new ArrayList();
    private final String key;
    private final String description;

    public DislikeGroup(JSONObject json, DislikeItem dislikeItem) {
        this.style = json.optInt(StringCodec.decode(new byte[]{}, 226), 0);
        this.enabled = json.optBoolean(StringCodec.decode(new byte[]{}, 68), false);
        // With no given item, the search compares against an empty string. Valid items have
        // non-empty values, so none can match, and the append below is skipped anyway.
        String selectedValue = dislikeItem != null ? dislikeItem.getValue() : "";
        boolean found = false;
        JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, 66));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                DislikeItem item = DislikeItem.fromJson(array.optJSONObject(i));
                if (item != null && item.isValid()) {
                    this.items.add(item);
                    // Once a match is seen the comparison stops, but later valid items are still
                    // added. Example: for values a, b, c with b selected, found becomes true at
                    // the second item and c is still added.
                    if (!found) {
                        found = TextUtils.equals(item.getValue(), selectedValue);
                    }
                }
            }
        }
        // The given item is appended only when the parsed list does not already hold its value.
        if (dislikeItem != null && !found) {
            // The given item goes at the end of the list and is added without an isValid check.
            this.items.add(dislikeItem);
        }
        this.key = json.optString(StringCodec.decode(new byte[]{}, 192));
        this.description = json.optString(StringDecoder.decode(new byte[]{}, 185));
    }

    /**
     * Only DislikeItem entries are serialised; other DislikeNode types are skipped, and so are
     * items whose toJson returns null because they are invalid. The array can therefore be shorter
     * than getItems().
     */
    public JSONArray itemsToJson() {
        JSONArray array = new JSONArray();
        List<DislikeNode> list = this.items;
        if (list != null) {
            for (DislikeNode dislikeNode : list) {
                if (dislikeNode instanceof DislikeItem) {
                    JSONObject json = ((DislikeItem) dislikeNode).toJson();
                    if (json != null) {
                        array.put(json);
                    }
                }
            }
        }
        return array;
    }

    /**
     * Writes into the caller's object, replacing any values already stored under the same keys.
     * Key, description, title and subtitle are not written.
     */
    public void fillJson(JSONObject json) throws JSONException {
        json.put(StringDecoder.decode(new byte[]{}, 108), this.style);
        json.put(StringDecoder.decode(new byte[]{}, 53), itemsToJson());
        json.put(StringCodec.decode(new byte[]{}, 138), isEnabled());
    }

    /**
     * True only for style 1; a missing style field reads as 0 and gives false.
     */
    public boolean isExclusive() {
        return this.style == 1;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getKey() {
        return this.key;
    }

    public String getDescription() {
        return this.description;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public List<DislikeNode> getItems() {
        return this.items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
