/*
 * Holds one cached ad as a database row: the ad id, the position id, the ad's response JSON, its
 * ecpm, its scene JSON, an ordering time and an expiry time in seconds. createItems splits a
 * network result into one item per template. listFromCursor reads items back from rows, and
 * mergeResults rebuilds a single AdResultData from a sorted list, marking each template as
 * fromCache. compareTo orders items by ecpm, highest first, and on equal ecpm by createTime,
 * larger first, which keeps the original response order.
 */
package com.kwad.components.core.cache;

import app.codec.StringDecoder;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.strings.codec.ByteStringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CachedAdResult implements DbEntity, Comparable {
    private final String adId;
    private final String posId;
    private final String responseJson;
    private final int ecpm;

    /**
     * Stored in milliseconds plus an offset and used only for ordering; it is not the real moment
     * of creation.
     */
    private final long createTime;

    private final String sceneJson;
    /**
     * Absolute time in seconds since the epoch after which the entry is stale.
     */
    private final long expireTime;


    private CachedAdResult(String adId, String posId, String responseJson,
                           int ecpm, String sceneJson, long createTime, long expireTime) {
        this.adId = adId;
        this.posId = posId;
        this.responseJson = responseJson;
        this.ecpm = ecpm;
        this.sceneJson = sceneJson;
        this.createTime = createTime;
        this.expireTime = expireTime;
    }


    /**
     * Each item's response JSON holds only its own template, so items can be stored and restored
     * one by one. Every item from one call shares the same scene JSON and expiry time.
     */
    public static List<CachedAdResult> createItems(AdCacheConfig cacheConfig, AdResultData result) {
        List<AdTemplate> templates = result.getProceedTemplateList();
        int total = templates.size();
        long now = System.currentTimeMillis();
        long nowSecond = now / 1000;
        // For example, now = 1,700,000 s with a 1800-second lifetime gives an expireTime of
        // 1,701,800.
        long expireTime = nowSecond + cacheConfig.getCacheSecond();
        List<CachedAdResult> items = new ArrayList<>();
        SceneImpl scene = result.getDefaultAdScene();
        for (AdTemplate adTemplate : templates) {
            long adId = AdTemplateHelper.getAdId(adTemplate);
            long posId = result.getPosId();
            int ecpm = AdTemplateHelper.getEcpm(adTemplate);

            JSONObject sceneJson = result.getDefaultAdScene().toJson();
            AdResultData finalResult = new AdResultData(result, scene, Collections.singletonList(adTemplate));
            CachedAdResult c = new CachedAdResult(String.valueOf(adId), String.valueOf(posId),
                    finalResult.getResponseJson(), ecpm, sceneJson.toString(), total + now, expireTime);
            items.add(c);

            total--;
        }
        return items;

    }

    @SuppressLint("Range")
    private synchronized static CachedAdResult fromCursor(@NonNull Cursor cursor) {
        String adId = cursor.getString(cursor.getColumnIndex(ByteStringDecoder.decode(new byte[]{}, 72)));
        String posId = cursor.getString(cursor.getColumnIndex(ByteStringDecoder.decode(new byte[]{}, 172)));
        String responseJson = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 48)));
        int ecpm = cursor.getInt(cursor.getColumnIndex(ByteStringDecoder.decode(new byte[]{}, 98)));
        String sceneJson = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 247)));
        long createTime = cursor.getLong(cursor.getColumnIndex(ByteStringDecoder.decode(new byte[]{}, 39)));
        long expireTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 65)));
        return new CachedAdResult(adId, posId, responseJson, ecpm, sceneJson, createTime, expireTime);
    }

    /**
     * Sorts in descending order: the higher ecpm comes first, and on a tie the larger createTime
     * comes first.
     */
    private int compareEcpm(CachedAdResult other) {
        if (other.getEcpm() == this.getEcpm()) {
            return (int) (other.getCreateTime() - this.getCreateTime());
        }
        return other.getEcpm() - this.getEcpm();
    }


    /**
     * Returns null for a null or empty list. Templates are joined in list order, and entries that
     * fail to parse add nothing.
     */
    public static AdResultData mergeResults(List<CachedAdResult> results) {
        if (results == null || results.size() == 0) {
            return null;
        }
        AdResultData finalResult = null;
        SceneImpl scene = null;
        List<AdTemplate> allAdTemplate = new ArrayList<>();
        for (CachedAdResult result : results) {
            AdResultData tmpResult = toAdResultData(result);
            // finalResult ends up as the last entry's result, which may be null; the scene comes
            // from the first entry that parsed.
            finalResult = tmpResult;
            if (tmpResult != null) {
                if (scene == null) {
                    scene = tmpResult.getDefaultAdScene();
                }
                List<AdTemplate> templates = tmpResult.getProceedTemplateList();
                allAdTemplate.addAll(templates);
            }
        }

        // Builds the merged result from the last parsed result, the first scene and every
        // collected template, then tags its ad source.
        finalResult = new AdResultData(finalResult, scene, allAdTemplate);
        finalResult.setAdSource(ByteStringDecoder.decode(new byte[]{}, 236));

        return finalResult;
    }

    private String getResponseJson() {
        return this.responseJson;
    }

    private int getEcpm() {
        return this.ecpm;
    }

    private long getCreateTime() {
        return this.createTime;
    }

    private String getSceneJson() {
        return this.sceneJson;
    }

    @Override
    public final int compareTo(Object o) {
        return compareEcpm((CachedAdResult) o);
    }

    public final long getExpireTime() {
        return this.expireTime;
    }

    public final String getAdId() {
        return this.adId;
    }

    public final String getPosId() {
        return this.posId;
    }


    @Override
    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();

        contentValues.put(ByteStringDecoder.decode(new byte[]{}, 188), this.adId);
        contentValues.put(StringDecoder.decode(new byte[]{}, 128), this.posId);
        contentValues.put(ByteStringDecoder.decode(new byte[]{}, 216), this.responseJson);
        contentValues.put(StringDecoder.decode(new byte[]{}, 27), this.ecpm);
        contentValues.put(ByteStringDecoder.decode(new byte[]{}, 177), this.sceneJson);
        contentValues.put(StringDecoder.decode(new byte[]{}, 89), this.createTime);
        contentValues.put(StringDecoder.decode(new byte[]{}, 96), this.expireTime);
        // The last column is always written as null.
        contentValues.put(ByteStringDecoder.decode(new byte[]{}, 249), (String) null);
        return contentValues;
    }

    /**
     * Gives null when either JSON string is missing or when the scene JSON fails to parse, in
     * which case the error is logged.
     */
    @Nullable
    private static AdResultData toAdResultData(CachedAdResult result) {
        if (result == null) {
            return null;
        }
        if (result.getResponseJson() == null || result.getSceneJson() == null) {
            String TAG = StringDecoder.decode(new byte[]{}, 249);
            Logger2.w(TAG, StringDecoder.decode(new byte[]{}, 24));
            return null;
        }

        try {
            SceneImpl scene = new SceneImpl();
            String sceneJson = result.getSceneJson();
            scene.parseJson(new JSONObject(sceneJson));
            AdResultData tmpResult = AdResultData.createFromResponseJson(result.getResponseJson(), scene);
            List<AdTemplate> templates = tmpResult.getProceedTemplateList();
            for (AdTemplate template : templates) {
                // Marks the templates as restored from cache; DedupStrategy's comparator relies on
                // this to rank them after fresh ads.
                template.fromCache = true;
            }
            return tmpResult;
        } catch (JSONException je) {
            Logger2.printStackTraceOnly(je);
        }
        return null;
    }


    /**
     * Same behaviour as AdCacheConfig.listFromCursor: null for a null cursor, and rows that throw
     * are logged and skipped.
     */
    public static List<CachedAdResult> listFromCursor(Cursor cursor) {
        List<CachedAdResult> results = null;
        if (cursor != null) {
            results = new ArrayList<>();
            while (cursor.moveToNext()) {
                try {
                    CachedAdResult item = fromCursor(cursor);
                    results.add(item);
                } catch (Exception e) {
                    Logger2.printStackTrace(e);
                }
            }
        }

        return results;
    }
}
