/*
 * Describes how ads are cached for one ad position: the strategy code, how many entries to keep,
 * how many seconds an entry lives, and whether caching is on. Instances are built in two ways:
 * from a fresh ad template, using the ad's base info, or from database rows, through
 * listFromCursor. toContentValues writes the same five fields back. getByPosId asks PageCacheStore
 * for the stored row and falls back to one shared default instance, so callers always get a
 * non-null config.
 */
package com.kwad.components.core.cache;

import app.codec.StringDecoder;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.app.strings.codec.ByteStringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public class AdCacheConfig implements DbEntity {

    /**
     * Shared default, created lazily by getDefault and handed out for every position that has no
     * stored row.
     */
    private static volatile AdCacheConfig sInstance = null;


    /**
     * Stays null in the default instance, because only the long-taking constructor and fromCursor
     * set it.
     */
    @Nullable
    private String posId;
    private int strategy;
    private int cacheSize;

    private long cacheSecond;

    private boolean enable;

    private AdCacheConfig(long posId) {
        // Defaults are strategy 0, one cached ad, a 1800-second (30-minute) lifetime and caching
        // off; fromTemplate and fromCursor overwrite every one of them.
        strategy = 0;
        cacheSize = 1;
        cacheSecond = 1800L;
        enable = false;

        this.posId = String.valueOf(posId);
    }

    private AdCacheConfig() {
        strategy = 0;
        cacheSize = 1;
        cacheSecond = 1800L;
        enable = false;

    }

    /**
     * Reads from the cursor's current position to its end. A null cursor gives null rather than an
     * empty list, and a row whose parsing throws is logged and skipped, so the list can be shorter
     * than the row count.
     */
    public synchronized static List<AdCacheConfig> listFromCursor(Cursor cursor) {
        List<AdCacheConfig> configs = null;
        if (cursor != null) {
            configs = new ArrayList<>();
            while (cursor.moveToNext()) {
                try {
                    AdCacheConfig adCacheConfig = fromCursor(cursor);
                    configs.add(adCacheConfig);
                } catch (Exception e) {
                    Logger2.printStackTrace(e);
                }
            }
        }
        return configs;
    }

    /**
     * Returns null for a null template. The position id comes from the template itself, while
     * strategy, lifetime and size are copied from the ad's base info.
     */
    public static AdCacheConfig fromTemplate(AdTemplate template) {
        if (template == null) {
            return null;
        }
        long posId = template.posId;
        AdInfo adInfo = AdTemplateHelper.getAdInfo(template);

        AdCacheConfig config = new AdCacheConfig(posId);
        config.strategy = adInfo.adBaseInfo.adCacheStrategy;
        config.cacheSecond = adInfo.adBaseInfo.adCacheSecond;
        config.cacheSize = adInfo.adBaseInfo.adCacheSize;

        // Any switch value other than 1 leaves caching disabled.
        config.enable = adInfo.adBaseInfo.adCacheSwitch == 1;

        return config;
    }

    /**
     * Each column is looked up by name on every row. Any exception here is caught per row by
     * listFromCursor, and the row is then dropped.
     */
    private synchronized static AdCacheConfig fromCursor(Cursor cursor) {
        String posId = cursor.getString(cursor.getColumnIndex(ByteStringDecoder.decode(new byte[]{}, 98)));
        int strategy = cursor.getInt(cursor.getColumnIndex(ByteStringDecoder.decode(new byte[]{}, 65)));
        int cacheSize = cursor.getInt(cursor.getColumnIndex(ByteStringDecoder.decode(new byte[]{}, 41)));
        long cacheSecond = cursor.getLong(cursor.getColumnIndex(ByteStringDecoder.decode(new byte[]{}, 62)));
        boolean enable = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 211))) == 1;

        AdCacheConfig config = new AdCacheConfig();
        config.posId = posId;
        config.strategy = strategy;
        config.cacheSize = cacheSize;
        config.cacheSecond = cacheSecond;
        config.enable = enable;

        return config;
    }

    @NonNull
    private static AdCacheConfig getDefault() {
        // Double-checked locking: the volatile field plus the second null check inside the lock
        // make sure only one default instance is ever created.
        if (sInstance == null) {
            synchronized (AdCacheConfig.class) {
                if (sInstance == null) {
                    sInstance = new AdCacheConfig();
                }
            }
        }
        return sInstance;
    }

    @WorkerThread
    @NonNull
    public static AdCacheConfig getByPosId(long posId) {
        // The store may be absent; in that case, or when it has no entry for this id, the shared
        // default is returned.
        if (PageCacheStore.getInstance() != null) {
            AdCacheConfig config = PageCacheStore.getInstance().getEntry(String.valueOf(posId));
            if (config != null) {
                return config;
            }

        }

        return getDefault();
    }

    /**
     * True when this is the shared instance that getDefault returns.
     */
    public final boolean isDefault() {
        return equals(getDefault());
    }

    public final boolean isEnable() {
        return enable;
    }

    public final String getPosId() {
        return this.posId;
    }

    public final int getStrategy() {
        return this.strategy;
    }

    public final int getCacheSize() {
        return this.cacheSize;
    }

    public final long getCacheSecond() {
        return this.cacheSecond;
    }

    @Override
    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();

        contentValues.put(ByteStringDecoder.decode(new byte[]{}, 0), this.posId);
        contentValues.put(ByteStringDecoder.decode(new byte[]{}, 231), this.strategy);
        contentValues.put(ByteStringDecoder.decode(new byte[]{}, 154), this.cacheSize);
        contentValues.put(StringDecoder.decode(new byte[]{}, 207), this.cacheSecond);
        // enable is written as 1 or 0, which matches the == 1 test in fromCursor.
        contentValues.put(StringDecoder.decode(new byte[]{}, 145), this.enable ? 1 : 0);
        return contentValues;
    }
}
