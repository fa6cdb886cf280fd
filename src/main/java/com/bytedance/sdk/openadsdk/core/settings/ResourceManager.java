/*
 * Turns a JSON config into a tree of resource packs, bundles and items, and keeps a list of packs
 * saved in a PreferenceStore. applyConfig asks ResourceCache to evict expired entries, then reads
 * the enabled flag. When the flag is true, it parses the config's pack array and hands the packs
 * to ResourceCache.preload on a thread-pool worker. loadFromStorage fills the in-memory pack list
 * from the store, while addPack and removePack change that list and rewrite all of it as one JSON
 * array string. Each nested type reads its fields from a JSONObject with opt getters and writes
 * them back through toJson.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.support.codec.text.decode.StringDecoder;

import app.util3.AppUtils;

import com.bytedance.sdk.component.storage.prefs.PreferenceStore;

import com.bytedance.sdk.component.thread.NamedRunnable;

import com.bytedance.sdk.component.utils.FileNameUtils;

import com.bytedance.sdk.component.utils.LogUtils2;

import com.bytedance.sdk.openadsdk.core.device2.ResourceCache;

import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;

import com.obfuscation.strings.codec.TextDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResourceManager {
    /**
     * Shared flag with no locking, set by applyConfig and loadFromStorage. syncResources does
     * nothing while it is false, and saveEnabledFlag stores it.
     */
    public static boolean enabled = false;

    // Parses the packs from the config and hands them to the cache on a worker thread.
    private static void syncResources(JSONObject object, final ResourceListener listener) {
        if (!enabled) {
            return;
        }
        final List<ResourcePack> packs;
        // A missing or non-array entry gives null, which leaves the list empty but still schedules
        // the preload with that empty list.
        JSONArray arr = object.optJSONArray(TextDecoder.decode(new byte[]{}, 27));
        packs = new ArrayList<>();
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.optJSONObject(i);
                // Entries that are not JSON objects are skipped, so an array of three with one
                // string in it yields two packs.
                if (obj == null) continue;
                ResourcePack pack = new ResourcePack(obj);
                packs.add(pack);
            }
        }
        // preload runs later on a pool thread rather than the caller's, which is why the packs
        // list is final and captured by the runnable.
        ThreadPoolHelper.execute(new NamedRunnable(StringDecoder.decode(new byte[]{}, 77)) {
            @Override
            public void run() {
                ResourceCache.getInstance().preload(packs, listener);
            }
        });
    }

    /**
     * A null config returns before anything changes. Eviction runs before the flag is re-read, so
     * it happens even when the new config turns the feature off. The flag is set before
     * syncResources because that method checks it, and an absent flag becomes false.
     */
    public static void applyConfig(JSONObject object, ResourceListener listener) {
        if (object == null) {
            return;
        }
        ResourceCache.getInstance().evictExpired(listener);
        enabled = object.optBoolean(StringDecoder.decode(new byte[]{}, 48), false);
        syncResources(object, listener);
    }

    /**
     * Returns the live list, not a copy, so callers see later addPack and removePack changes.
     */
    public static List<ResourcePack> getCachedPacks() {
        return cachedPacks;
    }

    /**
     * A CopyOnWriteArrayList lets readers iterate while addPack or removePack change it without a
     * ConcurrentModificationException, at the cost of copying the backing array on each write.
     */
    private static final List<ResourcePack> cachedPacks = new CopyOnWriteArrayList<>();

    /**
     * Any exception is swallowed, and packs parsed before it stay added. Parsed packs are appended
     * to whatever cachedPacks already holds.
     */
    public static void loadFromStorage(PreferenceStore store) {
        try {
            enabled = store.getBoolean(TextDecoder.decode(new byte[]{-46, -25, -70, -44, -67, -32, -102, 84, 43, 53, 98, -120, -81, -112, -128, 116, -111, 122, -121, -121, 33, 86, -58, 105, 44}, 165), false);
            String data = store.getString(TextDecoder.decode(new byte[]{}, 180), "");
            // With the "" default, new JSONArray throws, so when nothing was saved the pack list
            // stays as it was and only the flag may have changed.
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                if (obj == null) continue;
                ResourcePack pack = new ResourcePack(obj);
                cachedPacks.add(pack);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Writes only the flag; packs are written by addPack and removePack.
     */
    public static void saveEnabledFlag(PreferenceStore store) {
        store.putBoolean(StringDecoder.decode(new byte[]{}, 72), enabled);
    }

    /**
     * Both this method and addPack are static synchronized on the class, so one call's change and
     * rewrite finish before the other starts. remove relies on equals, which ResourcePack does not
     * override, so only the same instance is removed; an absent pack still triggers a rewrite.
     */
    public static synchronized void removePack(PreferenceStore store, ResourcePack resourcePack) {
        cachedPacks.remove(resourcePack);
        // The store is overwritten with the whole remaining list each time; removing one of three
        // packs writes a two-element array.
        JSONArray array = new JSONArray();
        for (ResourcePack pack : cachedPacks) {
            array.put(pack.toJson());
        }
        store.putString(TextDecoder.decode(new byte[]{}, 50), array.toString());
    }

    public static synchronized void addPack(PreferenceStore store, ResourcePack resourcePack) {
        // No duplicate check: adding the same pack twice stores it twice.
        cachedPacks.add(resourcePack);
        JSONArray array = new JSONArray();
        for (ResourcePack pack : cachedPacks) {
            array.put(pack.toJson());
        }
        store.putString(TextDecoder.decode(new byte[]{}, 149), array.toString());
    }

    /**
     * A named, versioned group of bundles; name and version become "" when absent because of
     * optString.
     */
    public static class ResourcePack {
        private final String name;
        private final String version;
        private final List<ResourceBundle> bundles;

        public ResourcePack(JSONObject object) {
            this.bundles = new ArrayList<>();
            this.name = object.optString(TextDecoder.decode(new byte[]{}, 145));
            this.version = object.optString(TextDecoder.decode(new byte[]{}, 161));
            JSONArray arr = object.optJSONArray(StringDecoder.decode(new byte[]{}, 127));
            if (arr != null) {
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.optJSONObject(i);
                    if (obj == null) {
                        continue;
                    }
                    ResourceBundle bundle = new ResourceBundle(obj);
                    bundles.add(bundle);
                }
            }
        }

        /**
         * Builds a new object on each call. A JSONException is logged and the partly filled object
         * is still returned.
         */
        public JSONObject toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put(TextDecoder.decode(new byte[]{}, 203), name);
                obj.put(StringDecoder.decode(new byte[]{}, 236), version);
                JSONArray array = new JSONArray();
                for (ResourceBundle bundle : bundles) {
                    array.put(bundle.toJson());
                }
                obj.put(TextDecoder.decode(new byte[]{}, 89), array);
            } catch (JSONException e) {
                LogUtils2.printError(e);
            }
            return obj;
        }

        /**
         * Returns the internal list, so callers can change the pack's bundles.
         */
        public List<ResourceBundle> getResources() {
            return bundles;
        }

        public ResourceBundle getFirstBundle() {
            if (bundles.isEmpty()) return null;
            return bundles.get(0);
        }

        /**
         * Joins the name, a separator string and the first bundle's type as converted by
         * FileNameUtils.toFileName; with no bundles it returns just the name.
         */
        public String describe() {
            ResourceBundle bundle = getFirstBundle();
            if (bundle != null) {
                return AppUtils.newBuilderWithString(name)
                        .append(StringDecoder.decode(new byte[]{}, 252))
                        .append(FileNameUtils.toFileName(bundle.getType())).toString();
            }
            return name;
        }

        public String getVersion() {
            return version;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Parsed like ResourcePack: missing strings become "" and item entries that are not objects
     * are skipped.
     */
    public static class ResourceBundle {
        private final String name;
        private final String type;
        private final List<ResourceItem> items;

        public ResourceBundle(JSONObject object) {
            this.items = new ArrayList<>();
            this.name = object.optString(StringDecoder.decode(new byte[]{}, 80));
            this.type = object.optString(TextDecoder.decode(new byte[]{}, 84));
            JSONArray stateArray = object.optJSONArray(StringDecoder.decode(new byte[]{}, 209));
            if (stateArray != null) {
                for (int i = 0; i < stateArray.length(); i++) {
                    JSONObject obj = stateArray.optJSONObject(i);
                    if (obj == null) {
                        continue;
                    }
                    ResourceItem stateOperation = new ResourceItem(obj);
                    items.add(stateOperation);
                }
            }
        }

        public List<ResourceItem> getItems() {
            return items;
        }

        /**
         * Same failure handling as ResourcePack.toJson: errors are logged and the partial object
         * is returned.
         */
        public JSONObject toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put(StringDecoder.decode(new byte[]{}, 93), name);
                obj.put(StringDecoder.decode(new byte[]{}, 198), type);
                JSONArray stateArray = new JSONArray();
                for (ResourceItem stateOperation : items) {
                    stateArray.put(stateOperation.toJson());
                }
                obj.put(StringDecoder.decode(new byte[]{}, 248), stateArray);
            } catch (JSONException e) {
                LogUtils2.printError(e);
            }
            return obj;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Flat record of six values; createdAt is 0 when absent or not convertible to a number.
     */
    public static class ResourceItem {
        private final String url;
        private final String title;
        private final String checksum;
        private final String path;
        private final String md5;
        private final long createdAt;

        public ResourceItem(JSONObject object) {
            this.createdAt = object.optLong(TextDecoder.decode(new byte[]{}, 67), 0);
            this.title = object.optString(TextDecoder.decode(new byte[]{}, 87));
            this.url = object.optString(StringDecoder.decode(new byte[]{}, 87));
            this.path = object.optString(StringDecoder.decode(new byte[]{}, 232));
            this.md5 = object.optString(StringDecoder.decode(new byte[]{}, 116));
            this.checksum = object.optString(StringDecoder.decode(new byte[]{}, 214));
        }

        /**
         * Writes all six fields back, although only the checksum and md5 have getters.
         */
        public JSONObject toJson() {
            JSONObject object = new JSONObject();
            try {
                object.put(StringDecoder.decode(new byte[]{}, 177), createdAt);
                object.put(StringDecoder.decode(new byte[]{}, 115), title);
                object.put(TextDecoder.decode(new byte[]{}, 172), url);
                object.put(TextDecoder.decode(new byte[]{}, 227), md5);
                object.put(TextDecoder.decode(new byte[]{}, 156), checksum);
                object.put(StringDecoder.decode(new byte[]{}, 252), path);
            } catch (JSONException e) {
                LogUtils2.printError(e);
            }
            return object;
        }

        public String getChecksum() {
            return checksum;
        }

        public String getMd5() {
            return md5;
        }
    }

    /**
     * Passed through applyConfig to ResourceCache.evictExpired and preload; when each callback
     * fires is decided there.
     */
    public interface ResourceListener {
        void onPackAdded(ResourcePack pack);

        void onPackRemoved(ResourcePack pack);
    }
}
