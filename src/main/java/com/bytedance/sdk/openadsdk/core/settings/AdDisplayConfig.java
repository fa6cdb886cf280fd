/*
 * Parses an ad's display settings from JSON into an enabled flag, a mode number, an optional
 * SizeRule and an optional ConfigGroup, and answers questions about them through static helpers
 * that take an AdModel. Each helper fetches the config with getDisplayConfig and falls back to
 * null, 0 or false when the model or its config is missing, so callers need no null checks of
 * their own. SizeRule converts pixel sizes to dp with the SdkContext context and decides whether a
 * slot fits. ConfigGroup picks display text and a value from a primary and a fallback item.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.codec.strings.decoder.StringDecoder;

import android.text.TextUtils;

import com.app.codec.text.TextDecoder;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;

import org.json.JSONObject;

public class AdDisplayConfig {
    private boolean enabled = false;
    private SizeRule sizeRule;
    private ConfigGroup group;
    private int mode;

    /**
     * A null object leaves every field at its default: disabled, mode 0, and no rule or group.
     * Each nested part is built only when its outer object exists, but the inner object passed on
     * may still be null, which yields an empty SizeRule or ConfigGroup rather than none.
     */
    public AdDisplayConfig(JSONObject object) {
        if (object == null) {
            return;
        }

        enabled = object.optBoolean(TextDecoder.decode(new byte[]{}, 30), false);
        JSONObject rule = object.optJSONObject(StringDecoder.decode(new byte[]{}, 27));
        if (rule != null) {
            sizeRule = new SizeRule(rule.optJSONObject(TextDecoder.decode(new byte[]{}, 215)));
        }

        JSONObject primary = object.optJSONObject(TextDecoder.decode(new byte[]{}, 195));
        if (primary != null) {
            group = new ConfigGroup(primary.optJSONObject(StringDecoder.decode(new byte[]{}, 0)));
        }

        this.mode = object.optInt(StringDecoder.decode(new byte[]{}, 154));
    }

    /**
     * Returns null when the model, its config or the size rule is absent; otherwise it returns the
     * rule's description, which optString makes empty rather than null when its key was missing.
     */
    public static String getDescription(AdModel ad) {
        if (ad == null) { return null; }
        AdDisplayConfig config = ad.getDisplayConfig();
        if (config == null) { return null; }
        return config.sizeRule != null ? config.sizeRule.getDescription() : null;
    }

    public static int getMode(AdModel ad) {
        if (ad == null) { return 0; }
        AdDisplayConfig config = ad.getDisplayConfig();
        if (config == null) { return 0; }
        return config.mode;
    }



    /**
     * True only when the enabled flag is set and the group has an item with non-empty text. A
     * group built from a missing inner object has no items, so it counts as unavailable.
     */
    public static boolean isGroupEnabled(AdModel ad) {
        if (ad == null) { return false; }
        AdDisplayConfig config = ad.getDisplayConfig();
        if (config == null) {
            return false;
        }

        if (!config.enabled) {
            return false;
        }

        return config.group != null && config.group.isAvailable();
    }

    /**
     * A rule without a non-empty title counts as absent here, even though getSizeRule would still
     * return it.
     */
    public static boolean hasSizeRule(AdModel ad) {
        if (ad == null) { return false; }
        AdDisplayConfig config = ad.getDisplayConfig();
        if (config == null) { return false; }

        return config.sizeRule != null && config.sizeRule.hasTitle();
    }

    public static ConfigGroup getGroup(AdModel ad) {
        if (ad == null) { return null; }
        AdDisplayConfig config = ad.getDisplayConfig();
        if (config == null) { return null; }
        return config.group;
    }

    public static SizeRule getSizeRule(AdModel ad) {
        if (ad == null) { return null; }

        AdDisplayConfig config = ad.getDisplayConfig();
        if (config == null) { return null; }

        return config.sizeRule;
    }

    // Supported SDK version ranges: [6322, 6400) and 6406 onwards
    public static boolean isSupportedVersion() {
        return (SdkVersion.version >= 6322 && SdkVersion.version < 6400) || (SdkVersion.version >= 6406);
    }

    public static class SizeRule {
        private int type;
        private String url;
        private String title;
        private String description;
        private int priority;
        private int flag;
        private int minWidth;
        private int minHeight;
        private int maxRatio;

        /**
         * Fields missing from the JSON stay zero or empty, except priority, which defaults to 2. A
         * null object leaves even priority at 0.
         */
        public SizeRule(JSONObject rule) {
            if (rule == null) {
                return;
            }

            this.type = rule.optInt(TextDecoder.decode(new byte[]{}, 161));
            this.url = rule.optString(TextDecoder.decode(new byte[]{}, 116));
            this.title = rule.optString(TextDecoder.decode(new byte[]{}, 179));
            this.flag = rule.optInt(StringDecoder.decode(new byte[]{}, 172), 0);

            this.minHeight = rule.optInt(TextDecoder.decode(new byte[]{}, 234), 0);
            this.minWidth = rule.optInt(StringDecoder.decode(new byte[]{}, 140), 0);
            this.maxRatio = rule.optInt(TextDecoder.decode(new byte[]{}, 161), 0);

            this.description = rule.optString(StringDecoder.decode(new byte[]{}, 32));
            this.priority = rule.optInt(StringDecoder.decode(new byte[]{}, 142), 2);
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getDescription() {
            return description;
        }

        public boolean hasTitle() {
            return !TextUtils.isEmpty(title);
        }

        public int getPriority() {
            return priority;
        }

        /**
         * Only the value 1 counts as set; the default 0 and any other number are unset.
         */
        public boolean isFlagSet() {
            return this.flag == 1;
        }

        // Sizes are compared in dp; a zero limit means no limit
        public boolean isSizeAllowed(int width, int height) {
            int widthInDp = ScreenUtils2.pxToDpByContext(SdkContext.getContext(), width);
            int heightInDp = ScreenUtils2.pxToDpByContext(SdkContext.getContext(), height);

            if (minWidth != 0 && widthInDp < minWidth) {
                return false;
            }

            if (minHeight != 0 && heightInDp < minHeight) {
                return false;
            }

            // A 0 dp side gets here only when its minimum is 0, because the checks above reject it
            // otherwise. Returning early also keeps the ratio below from dividing by zero.
            if (widthInDp == 0 || heightInDp == 0) {
                return true;
            }

            // Passes when height divided by width is at least maxRatio. For example, 360 by 640 dp
            // gives about 1.78, which fails against 2 and passes against 1; a maxRatio of 0
            // accepts any non-negative ratio.
            float ratio = (float) heightInDp / widthInDp;
            return !(ratio < maxRatio);
        }
    }

    public static class ConfigGroup {
        public ConfigItem primary;
        public ConfigItem fallback;

        /**
         * Both items are created whenever an object is given, even if their own entries are
         * missing, so they are non-null but may hold empty text. A null object leaves both fields
         * null.
         */
        public ConfigGroup(JSONObject group) {
            if (group == null) {
                return;
            }

            this.primary = new ConfigItem(group.optJSONObject(StringDecoder.decode(new byte[]{}, 226)));
            this.fallback = new ConfigItem(group.optJSONObject(TextDecoder.decode(new byte[]{}, 148)));
        }

        /**
         * Because the constructor creates both items together, the fallback value is used only
         * when primary has been cleared through its public field. With no items at all the value
         * is 0.
         */
        public int getValue() {
            if (this.primary != null) {
                return this.primary.value;
            } else if (this.fallback != null) {
                return this.fallback.value;
            }
            return 0;
        }

        /**
         * Available when either item has non-empty text; fallback is checked first, but the order
         * does not change the result.
         */
        public boolean isAvailable() {
            if (this.fallback != null && this.fallback.isValid()) {
                return true;
            }

            return this.primary != null && this.primary.isValid();
        }

        /**
         * With isCloseAd set, valid primary text wins; otherwise fallback text is preferred, then
         * primary. For example, with both items valid, true gives the primary text and false gives
         * the fallback text; with neither valid the result is the empty string.
         */
        public String getText(boolean isCloseAd) {
            if (isCloseAd && this.primary != null && this.primary.isValid()) {
               return this.primary.text;
            }

            if (this.fallback != null && this.fallback.isValid()) {
                return this.fallback.text;
            }

            if (this.primary != null && this.primary.isValid()) {
                return this.primary.text;
            }

            return "";
        }

        public static class ConfigItem {
            public String text;
            public int value;

            /**
             * A null object leaves text null and value 0, which isValid reports as invalid.
             */
            public ConfigItem(JSONObject item) {
                if (item == null) {
                   return;
                }

                this.text = item.optString(StringDecoder.decode(new byte[]{}, 121));
                this.value = item.optInt(TextDecoder.decode(new byte[]{}, 9));
            }

            public boolean isValid() {
                return !TextUtils.isEmpty(text);
            }
        }
    }
}
