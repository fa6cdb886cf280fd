package app.config3;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.assets.JsonUtils;
import app.assets.Logger2;
import app.strings.StringConcat;
import app.util3.AppUtils;

import com.strings.codec.text.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;

/**
 * RemoteConfig — holds parsed configuration state after loading.
 *
 * Internal structure:
 *   slotList  — AdGroupList      (ad groups, each holding its items)
 *   adSlots   — AdSlotList       (slots, looked up by id)
 *   groupPool — WeightedPoolList (pools mapping a slot name to item tags, with optional weights)
 *
 * Global values are read on demand from the cached raw config string.
 */
public class RemoteConfig {

    /** Ad groups, each holding its items. */
    private final AdGroupList slotList = new AdGroupList();

    /** Slots, looked up by id. */
    private final AdSlotList adSlots = new AdSlotList();

    /** Pools — map a slot name to item tags with optional weights. */
    private final WeightedPoolList groupPool = new WeightedPoolList();

    private boolean enabled = false;
    private String configUrl = StringDecoder.decode(new byte[]{}, 101);
    private String configKey = "";
    private String configId;
    private String placementId;

    /**
     * 解析广告槽列表
     * @param slotArray 槽位数组
     * @return 数组是否非空
     */
    private boolean parseSlots(JSONArray slotArray) {
        adSlots.clear();
        for (int i = 0; i < slotArray.length(); i++) {
            try {
                AdSlot slot = new AdSlot();
                if (slot.parseFrom(slotArray.getJSONObject(i))) {
                    adSlots.add(slot);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return slotArray.length() > 0;
    }

    /** Banner broadcast limit — static (global). */
    private static int bannerLimit;

    /** Interstitial ad broadcast limit — static (global). */
    private static int interstitialLimit;

    /** Native ad broadcast limit — static (global). */
    private static int nativeLimit;

    /** Video ad broadcast limit — static (global). */
    private static int videoLimit;

    /** Splash screen broadcast limit — static (global). */
    private static int splashLimit;

    /** Feed stream broadcast limit — static (global). */
    private static int feedLimit;

    /** Draw ad broadcast limit — static (global). */
    private static int drawLimit;

    /** Popup ad broadcast limit — static (global). */
    private static int popupLimit;

    /**
     * Cached raw config JSON — static (global cache).
     */
    private static String rawJson = "";

    /** Campaign identifier — static (global). */
    private static String campaignId = "";

    /**
     * AdSlot — represents a single ad placement slot definition.
     */
    public static class AdSlot {

        private String slotName;
        private String slotId;
        private String slotType;
        private int weight;
        private String[] tags = null;

        private final HashMap<String, String> params = new HashMap<>();
        private HashMap<String, String> extras = null;

        /**
         * Creates an empty slot.
         */
        public AdSlot() {}

        /** Static getter for weight. */
        public static int weightOf(AdSlot s) { return s.weight; }

        /** Static getter for name. */
        public static String nameOf(AdSlot s) { return s.slotName; }

        /** Static getter for id. */
        public static String idOf(AdSlot s) { return s.slotId; }

        /** Instance getter for type. */
        public String getType() { return slotType; }

        /** Instance getter for id. */
        public String getId() { return slotId; }

        /** Instance getter for weight. */
        public int getWeight() { return weight; }

        /** Get first tag entry, or fall back to name. */
        public String getFirstTag() {
            return (tags != null && tags.length > 0) ? tags[0] : slotName;
        }

        /**
         * Parse JSON from a slot entry in the config.
         * @param json JSON object with slot fields
         * @return always true
         */
        public boolean parseFrom(JSONObject json) {
            String idKey = AppUtils.decodeBytes(new byte[]{}, 184);
            String joined = "";
            slotId = JsonUtils.getJsonString(json, idKey, "");
            slotType = JsonUtils.getJsonString(json, AppUtils.decodeBytes(new byte[]{}, 199), "");
            slotName = JsonUtils.getJsonString(json, AppUtils.decodeBytes(new byte[]{}, 127), "");
            weight = JsonUtils.getJsonInt(json, AppUtils.decodeBytes(new byte[]{}, 21), 100);

            String midsRaw = JsonUtils.getJsonString(json, AppUtils.decodeBytes(new byte[]{}, 133), "");
            if (!TextUtils.isEmpty(midsRaw)) {
                tags = midsRaw.split(StringDecoder.decode(new byte[]{}, 161));
            }

            params.put(StringDecoder.decode(new byte[]{}, 62), slotId);
            params.put(AppUtils.decodeBytes(new byte[]{}, 136), slotType);
            params.put(StringDecoder.decode(new byte[]{}, 31), slotName);
            params.put(StringDecoder.decode(new byte[]{}, 13), StringConcat.appendIntAndBuild(new StringBuilder(), weight, ""));

            if (tags != null) {
                // join the tags, each followed by a separator, then drop the last character
                for (String m : tags) {
                    StringBuilder joinBuilder = StringConcat.newBuilder(StringConcat.concat(joined, m));
                    joined = StringConcat.appendDecodedString(new byte[]{}, 62, joinBuilder);
                }
                String midsStr = joined.substring(0, joined.length() - 1);
                params.put(StringDecoder.decode(new byte[]{}, 213), midsStr);
            }

            if (json.has(StringDecoder.decode(new byte[]{}, 94))) {
                try {
                    extras = new HashMap<>();
                    JSONObject extraJson = json.getJSONObject(StringDecoder.decode(new byte[]{}, 17));
                    JSONArray names = extraJson.names();
                    if (names != null) {
                        for (int i = 0; i < names.length(); i++) {
                            extras.put(names.getString(i), extraJson.getString(names.getString(i)));
                            params.put(names.getString(i), extraJson.getString(names.getString(i)));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        /** Get extra key-value pairs (custom metadata). */
        public HashMap<String, String> getExtras() { return extras; }

        /** Get a parameter value by key. */
        public String getParam(String key) {
            return params.containsKey(key) ? params.get(key) : "";
        }
    }

    /**
     * AdGroup — a named group of ad items.
     */
    public static class AdGroup {
        private String groupId;
        private String groupType;
        private String groupName;

        private final ArrayList<AdItem> items = new ArrayList<>();

        /** Static getter for id. */
        public static String getId(AdGroup g) { return g.groupId; }

        /** Instance getter for name. */
        public String getName() { return groupName; }

        /** Get all items of a specific type. */
        public ArrayList<AdItem> itemsOfType(String type) {
            ArrayList<AdItem> matched = new ArrayList<>();
            if (!TextUtils.isEmpty(type)) {
                for (int i = 0; i < items.size(); i++) {
                    AdItem item = items.get(i);
                    if (AdItem.typeOf(item).equalsIgnoreCase(type)) {
                        matched.add(item);
                    }
                }
            }
            return matched;
        }

        /** Find an item by id. */
        public AdItem itemByName(String name) {
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    AdItem item = items.get(i);
                    if (AdItem.idOf(item).equalsIgnoreCase(name)) {
                        return item;
                    }
                }
            }
            return null;
        }

        /** Find an item by tag. */
        public AdItem itemByTag(String tag) {
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    AdItem item = items.get(i);
                    if (AdItem.tagOf(item).equalsIgnoreCase(tag)) {
                        return item;
                    }
                }
            }
            return null;
        }

        /** Find the first item of a given type. */
        public AdItem itemByType(String type) {
            for (int i = 0; i < items.size(); i++) {
                AdItem item = items.get(i);
                if (AdItem.typeOf(item).equalsIgnoreCase(type)) {
                    return item;
                }
            }
            return null;
        }

        /**
         * Parse JSON into this group.
         * @return true if the item array key is present
         */
        public boolean parseGroup(JSONObject json) {
            groupId = JsonUtils.getJsonString(json, StringDecoder.decode(new byte[]{}, 180), "");
            groupName = JsonUtils.getJsonString(json, StringDecoder.decode(new byte[]{}, 60), "");
            groupType = JsonUtils.getJsonString(json, StringDecoder.decode(new byte[]{}, 230), "");

            if (json.has(AppUtils.decodeBytes(new byte[]{}, 11))) {
                try {
                    parseItems(json.getJSONArray(AppUtils.decodeBytes(new byte[]{}, 209)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }

        /** Parse items array into this group. */
        public void parseItems(JSONArray items_arr) {
            for (int i = 0; i < items_arr.length(); i++) {
                try {
                    AdItem item = new AdItem();
                    AdItem.setTitle(item, groupId);
                    if (item.parseItem(items_arr.getJSONObject(i))) {
                        items.add(item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /** Get the group type. */
        public String getType() { return groupType; }

        /** Get the group ID. */
        public String getGroupId() { return groupId; }

        /** Get all items. */
        public ArrayList<AdItem> getItems() { return items; }
    }

    /**
     * AdItem — a single ad item within a group.
     */
    public static class AdItem {
        private String itemId;
        private String itemType;
        private String itemUrl;
        private String title;
        private int itemWidth;
        private int itemHeight;
        private String clickUrl;
        private String itemTag;

        /** Static getter for the owning group id. */
        public static String titleOf(AdItem ai) { return ai.title; }

        /** Static setter for the owning group id. */
        public static String setTitle(AdItem ai, String slot) {
            ai.title = slot;
            return slot;
        }

        /** Static getter for itemId. */
        public static String idOf(AdItem ai) { return ai.itemId; }

        /** Static getter for itemType. */
        public static String typeOf(AdItem ai) { return ai.itemType; }

        /** Static getter for itemTag. */
        public static String tagOf(AdItem ai) { return ai.itemTag; }

        /** Get the item URL. */
        public String getUrl() { return itemUrl; }

        /** Get the item type. */
        public String getType() { return itemType; }

        /** Get the item width. */
        public int getWidth() { return itemWidth; }

        /** Get the item ID. */
        public String getId() { return itemId; }

        /** Get the item height. */
        public int getHeight() { return itemHeight; }

        /** Get the owning group id. */
        public String getTitle() { return title; }

        /** Set the click URL. */
        public void setClickUrl(String url) { clickUrl = url; }

        /**
         * Parse the item from JSON.
         */
        public boolean parseItem(JSONObject json) {
            itemId = JsonUtils.getJsonString(json, AppUtils.decodeBytes(new byte[]{}, 21), "");
            itemType = JsonUtils.getJsonString(json, StringDecoder.decode(new byte[]{}, 44), "");
            itemUrl = JsonUtils.getJsonString(json, StringDecoder.decode(new byte[]{}, 231), "");
            itemTag = JsonUtils.getJsonString(json, AppUtils.decodeBytes(new byte[]{}, 44), "");
            itemWidth = JsonUtils.getJsonInt(json, AppUtils.decodeBytes(new byte[]{}, 29), -1);
            itemHeight = JsonUtils.getJsonInt(json, StringDecoder.decode(new byte[]{}, 248), -1);
            clickUrl = JsonUtils.getJsonString(json, AppUtils.decodeBytes(new byte[]{}, 150), "");
            return true;
        }

        /** Get the item tag. */
        public String getTag() { return itemTag; }

        /** Get the click URL. */
        public String getClickUrl() { return clickUrl; }
    }

    /**
     * AdGroupList — collection of AdGroup objects.
     */
    public static class AdGroupList extends ArrayList<AdGroup> {
        /** Find a group by id. */
        public AdGroup findGroupByName(String name) {
            for (int i = 0; i < size(); i++) {
                AdGroup group = get(i);
                if (AdGroup.getId(group).equalsIgnoreCase(name)) {
                    return group;
                }
            }
            return null;
        }
    }

    /**
     * AdSlotList — collection of AdSlot objects.
     */
    public class AdSlotList extends ArrayList<AdSlot> {
        /** Find a slot by ID. */
        public AdSlot findSlotById(String id) {
            for (int i = 0; i < size(); i++) {
                AdSlot slot = get(i);
                if (AdSlot.idOf(slot).equalsIgnoreCase(id)) {
                    return slot;
                }
            }
            return null;
        }

        /** Find a slot by name. */
        public AdSlot findSlotByName(String name) {
            for (int i = 0; i < size(); i++) {
                AdSlot slot = get(i);
                if (AdSlot.nameOf(slot).equalsIgnoreCase(name)) {
                    return slot;
                }
            }
            return null;
        }
    }

    /**
     * WeightedPool — maps a slot name to item tags with optional weights.
     */
    public static class WeightedPool {
        private String poolName;
        private final ArrayList<Integer> weights = new ArrayList<>();
        private final ArrayList<String> ids = new ArrayList<>();

        /** Static getter for name. */
        public static String nameOf(WeightedPool p) { return p.poolName; }

        /** Static getter for weights. */
        public static ArrayList weightsOf(WeightedPool p) { return p.weights; }

        /** Static getter for ids. */
        public static ArrayList idsOf(WeightedPool p) { return p.ids; }

        /** Get the list of ids. */
        public ArrayList<String> getIds() { return ids; }

        /**
         * Parse pool from JSON.
         */
        public boolean parsePool(JSONObject json) {
            poolName = JsonUtils.getJsonString(json, AppUtils.decodeBytes(new byte[]{}, 216), "");
            try {
                JSONArray idsArr = json.getJSONArray(StringDecoder.decode(new byte[]{115, 26, 124, 2}, 176));
                for (int i = 0; i < idsArr.length(); i++) {
                    ids.add(idsArr.getString(i));
                }
                if (json.has(AppUtils.decodeBytes(new byte[]{}, 242))) {
                    JSONArray weightsArr = json.getJSONArray(StringDecoder.decode(new byte[]{}, 221));
                    for (int i = 0; i < weightsArr.length(); i++) {
                        weights.add(weightsArr.getInt(i));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }

        /** Get the pool name. */
        public String getName() { return poolName; }

        /** Get the weights list. */
        public ArrayList<Integer> getWeights() { return weights; }
    }

    /**
     * Collection of WeightedPool objects.
     */
    public static class WeightedPoolList extends ArrayList<WeightedPool> {
        /** Find a pool by name. */
        public WeightedPool findPoolByName(String name) {
            for (int i = 0; i < size(); i++) {
                WeightedPool pool = get(i);
                if (WeightedPool.nameOf(pool).equalsIgnoreCase(name)) {
                    return pool;
                }
            }
            return null;
        }
    }

    /**
     * Load config from a JSON string.
     */
    public static RemoteConfig fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        RemoteConfig config = new RemoteConfig();
        if (!config.parseJson(json)) {
            return null;
        }
        config.configId = json;
        return config;
    }

    /**
     * Parse the full config JSON into this object's fields.
     * @return true only if the group, slot and pool arrays were all present and non-empty
     */
    private boolean parseJson(String json) {
        boolean groupsParsed = false;
        boolean slotsParsed = false;
        boolean poolsParsed = false;
        try {
            JSONObject root = new JSONObject(json);

            if (root.has(StringDecoder.decode(new byte[]{}, 251))) {
                JSONArray grouplist = root.getJSONArray(StringDecoder.decode(new byte[]{}, 28));
                groupsParsed = parseGroupList(grouplist);
            }
            if (root.has(StringDecoder.decode(new byte[]{}, 50))) {
                JSONArray slotlist = root.getJSONArray(AppUtils.decodeBytes(new byte[]{}, 69));
                slotsParsed = parseSlots(slotlist);
            }
            if (root.has(AppUtils.decodeBytes(new byte[]{}, 65))) {
                JSONArray poolArray = root.getJSONArray(StringDecoder.decode(new byte[]{}, 105));
                poolsParsed = parsePools(poolArray);
            }

            if (root.has(StringDecoder.decode(new byte[]{}, 78))) {
                enabled = (root.getInt(AppUtils.decodeBytes(new byte[]{}, 235)) == 1);
            }
            if (root.has(AppUtils.decodeBytes(new byte[]{}, 137))) {
                configUrl = root.getString(AppUtils.decodeBytes(new byte[]{}, 168));
            }

            if (root.has(AppUtils.decodeBytes(new byte[]{}, 66))) {
                configKey = root.getString(AppUtils.decodeBytes(new byte[]{}, 14));
            }

            if (root.has(AppUtils.decodeBytes(new byte[]{}, 133))) {
                placementId = root.getString(StringDecoder.decode(new byte[]{}, 79));
            }

            if (root.has(StringDecoder.decode(new byte[]{}, 52))) {
                String typeStr = root.getString(StringDecoder.decode(new byte[]{}, 234));
                if (!TextUtils.isEmpty(typeStr)) {
                    JSONObject typeObj = new JSONObject(typeStr);
                    rawJson = typeObj.optString(StringDecoder.decode(new byte[]{}, 199));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // a failure in the later fields does not undo the three list results
        return groupsParsed && slotsParsed && poolsParsed;
    }

    /** Get the ad delay value. */
    public static int readDelay() {
        int delay = 0;
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject root = new JSONObject(rawJson);
                delay = root.optInt(AppUtils.decodeBytes(new byte[]{}, 164));
                Logger2.logDebugChecked(AppUtils.decodeBytes(new byte[]{}, 153), AppUtils.decodeBytes(new byte[]{}, 54) + delay);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return delay;
    }

    /** Get the video broadcast limit. */
    public static int readVideoLimit() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject root = new JSONObject(rawJson);
                videoLimit = root.optInt(AppUtils.decodeBytes(new byte[]{}, 207));
                Logger2.logDebugChecked(AppUtils.decodeBytes(new byte[]{}, 96), AppUtils.decodeBytes(new byte[]{}, 109) + videoLimit);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return videoLimit;
    }

    /** Get the banner broadcast limit. */
    public static int readBannerLimit() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject root = new JSONObject(rawJson);
                bannerLimit = root.optInt(AppUtils.decodeBytes(new byte[]{}, 213));
                Logger2.logDebugChecked(AppUtils.decodeBytes(new byte[]{}, 127), StringDecoder.decode(new byte[]{}, 95) + bannerLimit);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return bannerLimit;
    }

    /** Get the interstitial ad broadcast limit. */
    public static int readInterstitialLimit() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject root = new JSONObject(rawJson);
                interstitialLimit = root.optInt(AppUtils.decodeBytes(new byte[]{}, 90));
                Logger2.logDebugChecked(AppUtils.decodeBytes(new byte[]{}, 233), AppUtils.decodeBytes(new byte[]{}, 104) + interstitialLimit);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return interstitialLimit;
    }

    /** Get the reward timeout value. */
    public static int readRewardTimeout() {
        int timeout = 0;
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject root = new JSONObject(rawJson);
                timeout = root.optInt(StringDecoder.decode(new byte[]{}, 29));
                Logger2.logDebugChecked(AppUtils.decodeBytes(new byte[]{}, 250), StringDecoder.decode(new byte[]{}, 250) + timeout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return timeout;
    }

    /** Get the native ad broadcast limit. */
    public static int readNativeLimit() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject root = new JSONObject(rawJson);
                nativeLimit = root.optInt(AppUtils.decodeBytes(new byte[]{}, 44));
                Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 118), StringDecoder.decode(new byte[]{}, 48) + nativeLimit);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return nativeLimit;
    }

    /** Get the splash screen broadcast limit. */
    public static int readSplashLimit() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject root = new JSONObject(rawJson);
                splashLimit = root.optInt(StringDecoder.decode(new byte[]{}, 2));
                Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 4), AppUtils.decodeBytes(new byte[]{}, 208) + splashLimit);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return splashLimit;
    }

    /** Get the feed stream broadcast limit. */
    public static int readFeedLimit() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject root = new JSONObject(rawJson);
                feedLimit = root.optInt(AppUtils.decodeBytes(new byte[]{}, 107));
                Logger2.logDebugChecked(AppUtils.decodeBytes(new byte[]{}, 186), StringDecoder.decode(new byte[]{}, 190) + feedLimit);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return feedLimit;
    }

    /** Get the draw ad broadcast limit. */
    public static int readDrawLimit() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject root = new JSONObject(rawJson);
                drawLimit = root.optInt(AppUtils.decodeBytes(new byte[]{}, 221));
                Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 110), AppUtils.decodeBytes(new byte[]{}, 241) + drawLimit);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return drawLimit;
    }

    /** Get the popup ad broadcast limit. */
    public static int readPopupLimit() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject root = new JSONObject(rawJson);
                popupLimit = root.optInt(AppUtils.decodeBytes(new byte[]{}, 92));
                Logger2.logDebugChecked(AppUtils.decodeBytes(new byte[]{}, 187), StringDecoder.decode(new byte[]{}, 121) + popupLimit);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return popupLimit;
    }

    /**
     * Read campaign ID from raw config.
     */
    public static String readCampaignId() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                JSONObject root = new JSONObject(rawJson);
                campaignId = root.optString(AppUtils.decodeBytes(new byte[]{}, 186));
                Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 197), StringDecoder.decode(new byte[]{}, 210) + campaignId);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return campaignId;
    }

    /**
     * Read config from local assets.
     */
    private static String readAssetConfig(@NonNull Context context) {
        String assetName = AppUtils.decodeBytes(new byte[]{}, 20);
        try {
            InputStream is;
            byte[] buffer;
            boolean found = false;
            String[] files = context.getAssets().list("");

            if (files != null) {
                for (String file : files) {
                    if (file.equals(assetName)) {
                        found = true;
                        break;
                    }
                }
            }
            if (found) {
                is = context.getAssets().open(assetName);
                int size = is.available();
                buffer = new byte[size];
                is.read(buffer);
                is.close();
                return new String(buffer, StandardCharsets.UTF_8);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Read config from an XML file in the app's files directory.
     */
    private static String readFileConfig(@NonNull Context context) {
        StringBuilder pathBuilder = new StringBuilder().append(context.getFilesDir().getAbsolutePath())
                .append(File.separator);
        String xmlPath = StringConcat.appendDecodedAndBuild(new byte[]{}, 110, pathBuilder);
        File file = new File(xmlPath);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            InputStream is = new FileInputStream(file);
            Element rootNode = (Element) factory.newDocumentBuilder().parse(is).getDocumentElement()
                    .getElementsByTagName(AppUtils.decodeBytes(new byte[]{}, 243)).item(0);
            if (rootNode != null) {
                return rootNode.getTextContent();
            }
        } catch (Exception e) {
            // a missing or unreadable file means there is no file config
        }
        return null;
    }

    /**
     * Parse group list from JSON array.
     */
    private boolean parseGroupList(JSONArray groupArray) {
        slotList.clear();
        for (int i = 0; i < groupArray.length(); i++) {
            try {
                AdGroup group = new AdGroup();
                if (group.parseGroup(groupArray.getJSONObject(i))) {
                    slotList.add(group);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return groupArray.length() > 0;
    }

    /**
     * Parse pool list from JSON array.
     */
    private boolean parsePools(JSONArray poolArray) {
        groupPool.clear();
        for (int i = 0; i < poolArray.length(); i++) {
            try {
                WeightedPool pool = new WeightedPool();
                if (pool.parsePool(poolArray.getJSONObject(i))) {
                    groupPool.add(pool);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return poolArray.length() > 0;
    }

    /**
     * Load config: try assets first, fallback to file.
     */
    public static RemoteConfig load(@NonNull Context context) {
        RemoteConfig config = fromJson(readAssetConfig(context));
        if (config != null && config.enabled) {
            return config;
        }
        RemoteConfig fileConfig = fromJson(readFileConfig(context));
        return fileConfig != null ? fileConfig : config;
    }

    /** Get the weighted pool list. */
    public WeightedPoolList getGroupPool() { return groupPool; }

    /** Get the slot's ads whose group id matches. */
    public ArrayList<AdItem> getAdsByType(String slotId, String type) {
        ArrayList<AdItem> list2 = getAdsForSlot(slotId);
        ArrayList<AdItem> matched = new ArrayList<>();
        for (int i = 0; i < list2.size(); i++) {
            AdItem item = list2.get(i);
            if (item != null) {
                if (AdItem.titleOf(item).equalsIgnoreCase(type)) {
                    matched.add(list2.get(i));
                }
            }
        }
        return matched;
    }

    /** Get the slot's ads matching a group id and an item type. */
    public ArrayList<AdItem> getAdsByTypeAndSub(String slotId, String type, String subType) {
        ArrayList<AdItem> list2 = getAdsForSlot(slotId);
        ArrayList<AdItem> matched = new ArrayList<>();
        for (int i = 0; i < list2.size(); i++) {
            AdItem item = list2.get(i);
            if (item != null) {
                if (AdItem.titleOf(item).equalsIgnoreCase(type) && AdItem.typeOf(item).equalsIgnoreCase(subType)) {
                    matched.add(list2.get(i));
                }
            }
        }
        return matched;
    }

    /** Get the group list. */
    public AdGroupList getGroupList() { return slotList; }

    /** Get the raw config JSON this object was parsed from. */
    public String getConfigId() { return configId; }

    /** Get the items of a type from the first group with the given id, or null if none matches. */
    public ArrayList<AdItem> getGroupAds(String name, String nick) {
        if (slotList.size() > 0) {
            for (int i = 0; i < slotList.size(); i++) {
                AdGroup group = slotList.get(i);
                if (group != null) {
                    if (AdGroup.getId(group).equals(name)) {
                        return group.itemsOfType(nick);
                    }
                }
            }
        }
        return null;
    }

    /** Get the config URL. */
    public String getConfigUrl() { return configUrl; }

    /** Get the config key. */
    public String getConfigKey() { return configKey; }

    /** Get the cached raw config string. */
    public String getRawJson() { return rawJson; }

    /**
     * Get ads for a given slot id.
     */
    public ArrayList<AdItem> getAdsForSlot(String slotId) {
        ArrayList<AdItem> result = new ArrayList<>();
        AdSlot slot = adSlots.findSlotById(slotId);
        if (slot == null) {
            return result;
        }

        WeightedPool pool = groupPool.findPoolByName(AdSlot.nameOf(slot));
        if (pool == null) {
            return result;
        }

        for (int j = 0; j < WeightedPool.idsOf(pool).size(); j++) {
            if (slotList.size() > 0) {
                AdGroup group = slotList.get(0);
                if (group != null) {
                    result.add(group.itemByTag((String) WeightedPool.idsOf(pool).get(j)));
                }
            }
        }

        return result;
    }

    /** Get the slot list. */
    public AdSlotList getAdSlots() { return adSlots; }

    /**
     * Pick one ad for a slot id, honoring the slot weight and, for some slots, the pool weights.
     */
    public AdItem pickAd(String slotId) {
        AdSlot slot = adSlots.findSlotById(slotId);
        if (slot == null) {
            return null;
        }

        if (AdSlot.weightOf(slot) >= Math.random() * 100.0) {
            WeightedPool pool = groupPool.findPoolByName(AdSlot.nameOf(slot));
            if (pool == null) {
                return null;
            }
            int selectedId = 0;
            if (AdSlot.nameOf(slot).contains(StringDecoder.decode(new byte[]{}, 54)) &&
                WeightedPool.weightsOf(pool).size() > 0) {
                int count = 0;
                for (int i = 0; i < WeightedPool.weightsOf(pool).size(); i++) {
                    count += ((Integer) WeightedPool.weightsOf(pool).get(i)).intValue();
                }
                double r2 = Math.random() * count;
                int currentSum = 0;
                // falls back to the first id when no cumulative weight reaches the roll
                for (int idx = 0; idx < WeightedPool.weightsOf(pool).size(); idx++) {
                    currentSum += ((Integer) WeightedPool.weightsOf(pool).get(idx)).intValue();
                    if (currentSum >= r2) {
                        selectedId = idx;
                        break;
                    }
                }
            }
            if (WeightedPool.idsOf(pool).size() > selectedId) {
                String selectedTag = (String) WeightedPool.idsOf(pool).get(selectedId);
                for (int j = 0; j < slotList.size(); j++) {
                    AdGroup group = slotList.get(j);
                    if (group != null) {
                        return group.itemByTag(selectedTag);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Find an item by id in the first group whose id matches, ignoring case.
     */
    public AdItem findAd(String name, String nick) {
        if (slotList.size() > 0 && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(nick)) {
            for (int i = 0; i < slotList.size(); i++) {
                AdGroup group = slotList.get(i);
                if (group != null) {
                    if (AdGroup.getId(group).toLowerCase().equals(name.toLowerCase())) {
                        return group.itemByName(nick);
                    }
                }
            }
        }
        return null;
    }

    /** Get the placement id. */
    public String getPlacementId() { return placementId; }
}
