/*
 * Parses a per-ad JSON settings object into typed fields, and serializes those fields back out
 * into nested JSON. The constructor reads three parts: a template section with item entries and a
 * PlayConfig, a display section with a nested media object holding skip, auto-play, preload and
 * replay blocks, and a few top-level values. Most static readers take an AdModel, fetch its
 * AdConfig through getConfig, and return a fixed fallback when either is null; several also clamp
 * or combine values. A separate set of static fields holds process-wide timeout, sample-rate and
 * debug values. These are filled by loadSettings or parseTimeouts and persisted by saveSettings.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.codec.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.storage.prefs.PreferenceStore;
import com.bytedance.sdk.component.utils.LogUtils2;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are mutable after construction only through setPreloadEnabled and setFallbackEnabled.
 * All other fields are set once by the constructor.
 */
public class AdConfig {
    /**
     * Static, so it is shared by every AdConfig rather than held per ad. It keeps 27000 until
     * loadSettings or parseTimeouts replaces it.
     */
    private static long timeoutMillis = 27000L;

    /**
     * Like timeoutMillis, these are process-wide and start at 0; isDebugMode treats only the value
     * 1 as on.
     */
    private static int sampleRate = 0;
    private static int debugMode = 0;
    /**
     * Holds one TemplateInfo per object element of the template item array; non-object elements
     * are dropped.
     */
    private ArrayList<TemplateInfo> itemList;
    private int refreshCount;
    private PlayConfig subConfig;
    private boolean pushEnabled;
    private int displayType;
    private String targetUrl;
    private boolean clickable;
    private int renderMode;
    private int fullscreenMode;
    private int maxDuration;
    private int autoCloseMode;
    private boolean muted;
    private boolean skipEnabled;
    private double ratioValue;
    private boolean autoPlayEnabled;
    private double delayRatio;
    private String fallbackText;
    private int intervalSeconds;
    private boolean preloadFlag;
    private double progressRatio;
    private boolean replayEnabled;
    private double durationRatio;
    private int minSeconds;
    private int refreshSeconds;
    private boolean dismissable;
    private int priority;
    /**
     * Both flags can be flipped later through their static setters; both gate the preload and
     * replay-fallback checks below.
     */
    private boolean preloadEnabled = false;
    private boolean fallbackEnabled = false;

    /**
     * With a null argument, only itemList (empty) and refreshCount (0) are set; everything else
     * keeps Java defaults, so subConfig and targetUrl stay null.
     */
    public AdConfig(JSONObject jsonObject) {
        this.refreshCount = 0;
        this.itemList = new ArrayList<>();
        if (jsonObject == null) {
            return;
        }
        // Each missing section leaves its fields at Java defaults rather than at the opt defaults
        // used inside the block. For example, an absent display section gives maxDuration 0
        // instead of Integer.MAX_VALUE.
        JSONObject templateSection = jsonObject.optJSONObject(app.codec.StringDecoder.decode(new byte[]{}, 142));
        if (templateSection != null) {
            JSONArray itemArray = templateSection.optJSONArray(com.stringcodec.core.text.StringDecoder.decode(new byte[]{}, 135));
            if (itemArray != null) {
                // Replaces the list made above, so a present item array always starts from an
                // empty list.
                this.itemList = new ArrayList<>();
                for (int i = 0; i < itemArray.length(); i++) {
                    JSONObject itemJson = itemArray.optJSONObject(i);
                    if (itemJson != null) {
                        this.itemList.add(new TemplateInfo(itemJson));
                    }
                }
            }
            // subConfig is built only when the template section exists, so getExtraConfig returns
            // null for configs without one.
            this.subConfig = new PlayConfig(templateSection);
            this.pushEnabled = templateSection.optBoolean(com.stringcodec.core.text.StringDecoder.decode(new byte[]{}, 200), false);
        }
        JSONObject displaySection = jsonObject.optJSONObject(app.codec.StringDecoder.decode(new byte[]{}, 185));
        if (displaySection != null) {
            this.displayType = displaySection.optInt(app.codec.StringDecoder.decode(new byte[]{}, 210), 0);
            this.targetUrl = displaySection.optString(com.stringcodec.core.text.StringDecoder.decode(new byte[]{}, 152), "");
            this.clickable = displaySection.optBoolean(app.codec.StringDecoder.decode(new byte[]{}, 249), false);
            this.fullscreenMode = displaySection.optInt(app.codec.StringDecoder.decode(new byte[]{}, 155), 0);
            this.renderMode = displaySection.optInt(com.stringcodec.core.text.StringDecoder.decode(new byte[]{}, 65), 0);
            // Defaulting to Integer.MAX_VALUE when the key is absent makes clampMaxDuration return
            // its input unchanged.
            this.maxDuration = displaySection.optInt(app.codec.StringDecoder.decode(new byte[]{}, 179), Integer.MAX_VALUE);
            this.autoCloseMode = displaySection.optInt(app.codec.StringDecoder.decode(new byte[]{}, 172), 0);
            this.muted = displaySection.optBoolean(com.stringcodec.core.text.StringDecoder.decode(new byte[]{}, 219), false);
            JSONObject mediaSection = displaySection.optJSONObject(app.codec.StringDecoder.decode(new byte[]{}, 110));
            if (mediaSection != null) {
                JSONObject skipJson = mediaSection.optJSONObject(com.stringcodec.core.text.StringDecoder.decode(new byte[]{}, 187));
                if (skipJson != null) {
                    // The single-argument optBoolean yields false when the key is missing or not a
                    // boolean.
                    this.skipEnabled = skipJson.optBoolean(app.codec.StringDecoder.decode(new byte[]{}, 181));
                    this.ratioValue = skipJson.optDouble(com.stringcodec.core.text.StringDecoder.decode(new byte[]{}, 143), 0.0d);
                    // Negative ratios are raised to 0 here and for delayRatio below; progressRatio
                    // and durationRatio are stored without this clamp.
                    if (ratioValue < 0.0d) {
                        this.ratioValue = 0.0d;
                    }
                }
                JSONObject autoPlayJson = mediaSection.optJSONObject(com.stringcodec.core.text.StringDecoder.decode(new byte[]{}, 79));
                if (autoPlayJson != null) {
                    this.autoPlayEnabled = autoPlayJson.optBoolean(app.codec.StringDecoder.decode(new byte[]{}, 170));
                    this.delayRatio = autoPlayJson.optDouble(app.codec.StringDecoder.decode(new byte[]{}, 47), 0.0d);
                    if (delayRatio < 0.0d) {
                        this.delayRatio = 0.0d;
                    }
                    // The no-default optString gives an empty string when the key is missing,
                    // which getFallbackText then replaces with its own default text.
                    this.fallbackText = autoPlayJson.optString(app.codec.StringDecoder.decode(new byte[]{}, 232));
                    this.intervalSeconds = autoPlayJson.optInt(app.codec.StringDecoder.decode(new byte[]{}, 212));
                }
                JSONObject preloadJson = mediaSection.optJSONObject(com.stringcodec.core.text.StringDecoder.decode(new byte[]{}, 9));
                if (preloadJson != null) {
                    this.preloadFlag = preloadJson.optBoolean(app.codec.StringDecoder.decode(new byte[]{}, 207));
                    this.progressRatio = preloadJson.optDouble(app.codec.StringDecoder.decode(new byte[]{}, 197), 0.0d);
                }
                JSONObject replayJson = mediaSection.optJSONObject(app.codec.StringDecoder.decode(new byte[]{}, 140));
                if (replayJson != null) {
                    this.replayEnabled = replayJson.optBoolean(app.codec.StringDecoder.decode(new byte[]{}, 24));
                    this.durationRatio = replayJson.optDouble(com.stringcodec.core.text.StringDecoder.decode(new byte[]{}, 136), 0.0d);
                    // Parsed with a default of 5, and getMinSeconds later raises anything smaller
                    // to 5 as well.
                    this.minSeconds = replayJson.optInt(com.stringcodec.core.text.StringDecoder.decode(new byte[]{}, 135), 5);
                }
            }
        }
        // These top-level values are read even when both sections are absent, so refreshSeconds
        // defaults to 30 and the rest to 0 or false.
        this.refreshSeconds = jsonObject.optInt(com.stringcodec.core.text.StringDecoder.decode(new byte[]{}, 17), 30);
        this.refreshCount = jsonObject.optInt(app.codec.StringDecoder.decode(new byte[]{}, 217), 0);
        this.dismissable = jsonObject.optBoolean(app.codec.StringDecoder.decode(new byte[]{}, 80), false);
        this.priority = jsonObject.optInt(app.codec.StringDecoder.decode(new byte[]{}, 1), 0);
        this.preloadEnabled = jsonObject.optBoolean(app.codec.StringDecoder.decode(new byte[]{}, 78), false);
        this.fallbackEnabled = jsonObject.optBoolean(com.stringcodec.core.text.StringDecoder.decode(new byte[]{}, 134), false);
    }

    /**
     * Returns milliseconds from the stored seconds, with 30000 when no config is reachable.
     */
    public static int getIntervalMillis(AdModel adModel) {
        AdConfig conf = getConfig(adModel);
        if (conf == null) return 30000;

        int interval = conf.intervalSeconds;

        // Values under 30 become 30, and values over 60 also fall back to 30 rather than to 60. So
        // 45 gives 45000, while 10 or 90 both give 30000, and a missing key (0) gives 30000.
        interval = (interval < 30) ? 30 : interval;
        interval = (interval > 60) ? 30 : interval;

        return interval * 1000;
    }

    /**
     * May return null both when no config exists and when the config had no template section.
     */
    public static PlayConfig getExtraConfig(AdModel adModel) {
        AdConfig conf = getConfig(adModel);
        return conf != null ? conf.subConfig : null;
    }

    public static boolean isRenderMode(AdModel ad) {
        AdConfig conf = getConfig(ad);
        if (conf == null) return false;
        return conf.renderMode == 1;
    }

    public static boolean isSkipEnabled(AdModel ad) {
        AdConfig conf = getConfig(ad);
        if (conf == null) return false;
        else return conf.skipEnabled;
    }

    /**
     * Any value outside 10 to 60 inclusive is replaced by 30. For example, 5 gives 30, 10 gives
     * 10, and 61 gives 30.
     */
    public static int getRefreshSeconds(AdModel adModel) {
        AdConfig conf = getConfig(adModel);
        if (conf == null) return 30;

        int refresh = conf.refreshSeconds;

        if (refresh < 10 || refresh > 60) {
            refresh = 30;
        }

        return refresh;
    }

    public static double getDelayRatio(AdModel ad) {
        AdConfig conf = getConfig(ad);
        if (conf == null) return 0.0d;
        return conf.delayRatio;
    }

    public static boolean isMuted(AdModel ad) {
        AdConfig conf = getConfig(ad);
        if (conf == null) return false;
        return conf.muted;
    }

    public static boolean isPreload(AdModel ad) {
        AdConfig conf = getConfig(ad);
        if (conf == null) return false;
        return conf.preloadFlag;
    }

    /**
     * Never below 5: a stored 3 returns 5 and a stored 8 returns 8.
     */
    public static int getMinSeconds(AdModel adModel) {
        AdConfig conf = getConfig(adModel);
        if (conf == null) return 5;
        return Math.max(5, conf.minSeconds);
    }

    public static int getPriority(AdModel adModel) {
        AdConfig conf = getConfig(adModel);
        if (conf == null) return 0;
        return conf.priority;
    }

    public static boolean isPushEnabled(AdModel adModel) {
        AdConfig conf = getConfig(adModel);
        if (conf == null) return false;

        return conf.pushEnabled;
    }

    public static boolean isDismissable(AdModel adModel) {
        AdConfig conf = getConfig(adModel);
        return conf != null ? conf.dismissable : false;
    }

    /**
     * Requires preloadEnabled first. After that, the RenderConfig style check alone is enough;
     * otherwise the refresh count must be exactly 1 or 2.
     */
    public static boolean isInterstitialReady(AdModel adModel) {
        AdConfig conf = getConfig(adModel);
        if (conf == null) return false;
        if (!conf.preloadEnabled) return false;
        if (RenderConfig.isTypeOneStyleTwo(adModel)) return true;

        // getRefreshCount repeats the config lookup, but the config already checked above means
        // this reads conf.refreshCount, so counts 1 and 2 pass and 0 or 3 fail.
        if (getRefreshCount(adModel) != 1 && getRefreshCount(adModel) != 2) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isClickable(AdModel ad) {
        AdConfig conf = getConfig(ad);
        if (conf == null) return false;
        return conf.clickable;
    }

    public static double getProgressRatio(AdModel ad) {
        AdConfig conf = getConfig(ad);
        if (conf == null) return 0.0d;
        return conf.progressRatio;
    }

    public static boolean isReplayEnabled(AdModel ad) {
        AdConfig conf = getConfig(ad);
        if (conf == null) return false;
        return conf.replayEnabled;
    }

    /**
     * Central null guard for the static readers: a null model yields null, and callers treat a
     * null result from getAdConfig the same way.
     */
    private static AdConfig getConfig(AdModel ad) {
        return ad != null ? ad.getAdConfig() : null;
    }

    public static int getRefreshCount(AdModel adModel) {
        AdConfig conf = getConfig(adModel);
        if (conf == null) return 0;
        return conf.refreshCount;
    }

    public static boolean isFullscreen(AdModel ad) {
        AdConfig conf = getConfig(ad);
        if (conf == null) return false;
        return conf.fullscreenMode == 1;
    }

    /**
     * Overwrites the shared static values from preferences, with the same defaults as the field
     * initializers. This discards whatever parseTimeouts set earlier.
     */
    public static void loadSettings(PreferenceStore prefs) {
        timeoutMillis = prefs.getLong(StringDecoder.decode(new byte[]{}, 1), 27000L);
        sampleRate = prefs.getInt(StringDecoder.decode(new byte[]{}, 108), 0);
        debugMode = prefs.getInt(StringDecoder.decode(new byte[]{}, 157), 0);
    }

    /**
     * Returns the config's own list object, so changes made by the caller affect later reads.
     * Without a config, a new empty list is made on each call.
     */
    public static ArrayList<TemplateInfo> getItemList(AdModel adModel) {
        AdConfig conf = getConfig(adModel);
        if (conf != null) {
            return conf.itemList;
        }
        return new ArrayList<>();
    }

    /**
     * True only when the fallback flag and the replay flag are both set.
     */
    public static boolean shouldReplayFallback(AdModel ad) {
        AdConfig conf = getConfig(ad);
        if (conf == null) return false;
        if (!conf.fallbackEnabled) return false;
        return isReplayEnabled(ad);
    }

    public static boolean isAutoPlayEnabled(AdModel ad) {
        AdConfig conf = getConfig(ad);
        if (conf == null) return false;
        return conf.autoPlayEnabled;
    }

    /**
     * Returns an empty string with no config, and a decoded default text when the stored text is
     * null or empty.
     */
    public static String getFallbackText(AdModel ad) {
        AdConfig conf = getConfig(ad);
        if (conf == null) return "";
        return TextUtils.isEmpty(conf.fallbackText) ? com.stringcodec.core.text.StringDecoder.decode(new byte[]{}, 141) : conf.fallbackText;
    }

    /**
     * Reads the three shared values from a nested object and leaves them untouched if that object
     * is absent.
     */
    public static void parseTimeouts(JSONObject jsonObject) {
        JSONObject timeoutobj = jsonObject.optJSONObject(com.stringcodec.core.text.StringDecoder.decode(new byte[]{}, 65));
        if (timeoutobj != null) {
            // Each opt call has its own default, so a missing key resets that value to its default
            // instead of keeping the previous one. If an exception occurs, assignments already
            // made stay in place.
            try {
                timeoutMillis = timeoutobj.optLong(app.codec.StringDecoder.decode(new byte[]{}, 122), 27000L);
                sampleRate = timeoutobj.optInt(com.stringcodec.core.text.StringDecoder.decode(new byte[]{}, 166), 0);
                debugMode = timeoutobj.optInt(app.codec.StringDecoder.decode(new byte[]{}, 249), 0);
            } catch (Exception ignored) {
            }
        }
    }

    public static double getRatioValue(AdModel ad) {
        AdConfig conf = getConfig(ad);
        if (conf == null) return 0.0d;
        return conf.ratioValue;
    }

    /**
     * Narrower than isInterstitialReady: preload must be enabled and the refresh count must be
     * exactly 1, with no style exception.
     */
    public static boolean shouldPreloadRender(AdModel ad) {
        AdConfig conf = getConfig(ad);
        if (conf == null) return false;
        if (!conf.preloadEnabled) return false;
        return getRefreshCount(ad) == 1;
    }

    public static boolean isAutoClose(AdModel ad) {
        AdConfig conf = getConfig(ad);
        if (conf == null) return false;
        return conf.autoCloseMode == 1;
    }

    public static boolean isDebugMode() {
        return debugMode == 1;
    }

    /**
     * Builds each of the three groups in its own try block. A JSONException in one group is logged
     * and the remaining groups are still written.
     */
    public void writeTo(JSONObject jsonObject) {
        try {
            JSONObject templateJson = new JSONObject();
            JSONArray itemArray = new JSONArray();
            // A null or empty list still writes an empty array under the item key, so the key is
            // always present when this block succeeds.
            if (itemList != null && itemList.size() != 0) {
                Iterator<TemplateInfo> it = itemList.iterator();
                while (it.hasNext()) {
                    itemArray.put(it.next().getJsonObject());
                }
            }
            templateJson.put(app.codec.StringDecoder.decode(new byte[]{}, 94), itemArray);
            // PlayConfig writes its own fields into the same template object, next to the item
            // array and push flag.
            if (subConfig != null) {
                subConfig.toJson(templateJson);
            }
            templateJson.put(com.stringcodec.core.text.StringDecoder.decode(new byte[]{}, 14), pushEnabled);
            jsonObject.put(app.codec.StringDecoder.decode(new byte[]{}, 46), templateJson);
        } catch (JSONException e) {
            LogUtils2.logThrowable(e);
        }
        // The media sub-objects are always written, even if the constructor never saw them, so
        // defaults such as 0 ratios appear in the output.
        try {
            JSONObject displayJson = new JSONObject();
            displayJson.put(app.codec.StringDecoder.decode(new byte[]{}, 178), this.targetUrl);
            displayJson.put(app.codec.StringDecoder.decode(new byte[]{}, 170), this.displayType);
            displayJson.put(com.stringcodec.core.text.StringDecoder.decode(new byte[]{}, 201), this.clickable);
            displayJson.put(app.codec.StringDecoder.decode(new byte[]{}, 87), this.fullscreenMode);
            displayJson.put(app.codec.StringDecoder.decode(new byte[]{}, 132), this.renderMode);
            displayJson.put(app.codec.StringDecoder.decode(new byte[]{}, 102), this.maxDuration);
            displayJson.put(app.codec.StringDecoder.decode(new byte[]{}, 140), this.autoCloseMode);
            displayJson.put(app.codec.StringDecoder.decode(new byte[]{}, 138), this.muted);
            JSONObject mediaJson = new JSONObject();
            JSONObject skipJson = new JSONObject();
            skipJson.put(com.stringcodec.core.text.StringDecoder.decode(new byte[]{}, 162), this.skipEnabled);
            skipJson.put(app.codec.StringDecoder.decode(new byte[]{}, 162), this.ratioValue);
            mediaJson.put(app.codec.StringDecoder.decode(new byte[]{}, 116), skipJson);
            JSONObject autoPlayJson = new JSONObject();
            autoPlayJson.put(app.codec.StringDecoder.decode(new byte[]{}, 18), this.autoPlayEnabled);
            autoPlayJson.put(com.stringcodec.core.text.StringDecoder.decode(new byte[]{}, 222), this.delayRatio);
            autoPlayJson.put(app.codec.StringDecoder.decode(new byte[]{}, 60), this.fallbackText);
            autoPlayJson.put(app.codec.StringDecoder.decode(new byte[]{}, 219), this.intervalSeconds);
            mediaJson.put(app.codec.StringDecoder.decode(new byte[]{}, 185), autoPlayJson);
            JSONObject preloadJson = new JSONObject();
            preloadJson.put(com.stringcodec.core.text.StringDecoder.decode(new byte[]{}, 105), this.preloadFlag);
            preloadJson.put(app.codec.StringDecoder.decode(new byte[]{}, 102), this.progressRatio);
            mediaJson.put(com.stringcodec.core.text.StringDecoder.decode(new byte[]{}, 33), preloadJson);
            JSONObject replayJson = new JSONObject();
            replayJson.put(app.codec.StringDecoder.decode(new byte[]{}, 181), this.replayEnabled);
            replayJson.put(com.stringcodec.core.text.StringDecoder.decode(new byte[]{}, 52), this.durationRatio);
            replayJson.put(app.codec.StringDecoder.decode(new byte[]{}, 251), this.minSeconds);
            mediaJson.put(app.codec.StringDecoder.decode(new byte[]{}, 248), replayJson);
            displayJson.put(app.codec.StringDecoder.decode(new byte[]{}, 217), mediaJson);
            jsonObject.put(app.codec.StringDecoder.decode(new byte[]{}, 128), displayJson);
        } catch (JSONException e) {
            LogUtils2.logThrowable(e);
        }
        // The top-level scalars are written directly onto the caller's object, beside the two
        // section objects.
        try {
            jsonObject.put(com.stringcodec.core.text.StringDecoder.decode(new byte[]{}, 222), this.refreshSeconds);
            jsonObject.put(app.codec.StringDecoder.decode(new byte[]{}, 152), this.refreshCount);
            jsonObject.put(app.codec.StringDecoder.decode(new byte[]{}, 6), this.dismissable);
            jsonObject.put(app.codec.StringDecoder.decode(new byte[]{}, 206), this.priority);
            jsonObject.put(app.codec.StringDecoder.decode(new byte[]{}, 144), this.preloadEnabled);
            jsonObject.put(app.codec.StringDecoder.decode(new byte[]{}, 165), this.fallbackEnabled);
        } catch (JSONException e) {
            LogUtils2.logThrowable(e);
        }
    }

    /**
     * Persists the shared static values so that a later loadSettings call can restore them.
     */
    public static void saveSettings(PreferenceStore prefs) {
        prefs.putLong(app.codec.StringDecoder.decode(new byte[]{}, 110), timeoutMillis);
        prefs.putInt(app.codec.StringDecoder.decode(new byte[]{}, 199), sampleRate);
        prefs.putInt(app.codec.StringDecoder.decode(new byte[]{}, 65), debugMode);
    }

    /**
     * Returns an empty string when no config exists. It returns null when the config had no
     * display section, because the field then stays unset.
     */
    public static String getTargetUrl(AdModel adModel) {
        AdConfig adConfig = getConfig(adModel);
        if (adConfig == null) return "";
        return adConfig.targetUrl;
    }

    public static long getTimeoutMillis() {
        return timeoutMillis;
    }

    /**
     * Maps a type code to a ratio: 0 gives 1.0, 1 the skip ratio, 2 the delay ratio, and 3 the
     * progress ratio. Any other code gives 0. Types 1 to 3 give 0 when no config is reachable.
     */
    public static float getRatioByType(AdModel ad, int type) {
        switch (type) {
            case 0:
                return 1.0F;
            case 1:
                return (float) getRatioValue(ad);
            case 2:
                return (float) getDelayRatio(ad);
            case 3:
                return (float) getProgressRatio(ad);
            default:
                return 0.0F;
        }
    }

    /**
     * Mutates the config held by the model, which changes later isInterstitialReady and
     * shouldPreloadRender results. Without a config it does nothing.
     */
    public static void setPreloadEnabled(AdModel adModel, boolean flag) {
        AdConfig adConfig = getConfig(adModel);
        if (adConfig != null) {
            adConfig.preloadEnabled = flag;
        }
    }

    public static int getDisplayType(AdModel adModel) {
        AdConfig adConfig = getConfig(adModel);
        if (adConfig == null) return 0;
        return adConfig.displayType;
    }

    /**
     * Widens the stored int to long; it is 0 until settings are loaded or parsed.
     */
    public static long getSampleRate() {
        return sampleRate;
    }

    /**
     * Changes the result of shouldReplayFallback for this model from now on; it is a no-op when
     * the model has no config.
     */
    public static void setFallbackEnabled(AdModel adModel, boolean flag) {
        AdConfig adConfig = getConfig(adModel);
        if (adConfig != null) {
            adConfig.fallbackEnabled = flag;
        }
    }

    /**
     * Caps the given value at the configured maximum duration. With a limit of 15, an input of 30
     * returns 15 and an input of 10 returns 10. Without a config, the input is returned unchanged.
     */
    public static int clampMaxDuration(AdModel adModel, int i) {
        AdConfig adConfig = getConfig(adModel);
        if (adConfig == null) {
            return i;
        }
        // When the display section was present but the key was missing, the limit is
        // Integer.MAX_VALUE, so Math.min returns the input.
        int limit = adConfig.maxDuration;
        // a non-positive limit means no limit
        return limit <= 0 ? i : Math.min(i, limit);
    }
}
