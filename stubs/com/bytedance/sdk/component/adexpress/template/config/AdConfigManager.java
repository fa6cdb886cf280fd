// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.template.config.AdConfigManager (the
// hub that the host SDK fills with its config, provider, network, storage and database), which this repository
// lacks: only the members its callers use. Nothing of this build fills it, so each part is absent (null), as the
// callers allow for.
package com.bytedance.sdk.component.adexpress.template.config;

import android.content.Context;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Handler;

import com.bytedance.sdk.component.adexpress.model.AdTemplate2;
import com.bytedance.sdk.component.adexpress.model.CacheIndex;
import com.bytedance.sdk.component.cache3.DownloadCache;

public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private AdConfig config;
    private Object storage;
    private NetworkManager networkManager;
    private ResourceCacheLimit resourceCache;
    private Provider provider;
    private IndexStore indexStore;
    private Database database;
    private PoolConfig poolConfig;

    public static AdConfigManager getInstance() { return INSTANCE; }

    public AdConfig getConfig() { return config; }

    public Object getStorage() { return storage; }

    public NetworkManager getNetworkManager() { return networkManager; }

    public ResourceCacheLimit getResourceCache() { return resourceCache; }

    public Provider getProvider() { return provider; }

    public IndexStore getIndexStore() { return indexStore; }

    public Database getDatabase() { return database; }

    public PoolConfig getPoolConfig() { return poolConfig; }

    public interface NetworkManager {
        DownloadCache getDownloadCache();
    }

    public interface ResourceCacheLimit {
        void setCacheLimit(int limit);
    }

    public interface Provider {
        Context getContext();

        Handler getHandler();

        AdTemplate2 getTemplate();
    }

    public interface IndexStore {
        void delete(String id, String key);

        void update(String id, CacheIndex index);
    }

    public interface Database {
        Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy);

        void insert(String table, ContentValues values);

        void update(String table, ContentValues values, String whereClause, String[] whereArgs);

        void delete(String table, String whereClause, String[] whereArgs);
    }
}
