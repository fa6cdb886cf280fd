/*
 * Serves cached events from a database table whose name comes from the host's database provider,
 * and deletes rows by key. queryRecords reads a clamped number of rows and decrypts flagged
 * content. It rebuilds each row's JSON into a CacheRecord and collects rows with empty content in
 * failedIds. Its finally block deletes those rows and, for a retry status, may run cleanUp, which
 * marks the loaded rows and then deletes rows past the age or attempt limits. delete, removeByIds
 * and markUsed all build their key conditions with buildInClause and run them through
 * DbFacade.executeEncoded.
 */
package com.bytedance.sdk.component.cache.storage;

import app.support.codec.impl.StringDecoder;
import app.util3.AppUtils;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.component.track.api.DatabaseConfig;
import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.bytedance.sdk.component.eventlog.api.ExecutorConfig;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.ei.policy.CachePolicy;
import com.bytedance.sdk.component.eventlog.impl.cache.record.CacheRecord;
import com.bytedance.sdk.component.ei.database.DbFacade;
import com.bytedance.sdk.component.ei.loader.StrategyFlags;
import com.bytedance.sdk.component.ei.loader.TaskScheduler;
import com.bytedance.sdk.component.ei.log.AppLog;
import com.bytedance.sdk.component.ei.log.EventLogHelper;
import com.bytedance.sdk.component.ei.log.Monitor;
import com.shield.strings.core.TextDecoder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class EventStore extends BaseEventCache {

    private final Context context3;

    /**
     * Never null after construction, because the constructor puts the default policy in place of a
     * null argument.
     */
    private CachePolicy config;

    /**
     * Supplies the database provider, the executor config used for decryption, and the config
     * object passed to every DbFacade, AppLog and Monitor call.
     */
    public CacheHost sdkConfig;

    public static String wrapValue(String data) {
        // Prefixes the argument with a decoded string, then AppUtils builds the final text from
        // that builder.
        StringBuilder builder = new StringBuilder(TextDecoder.decode(new byte[]{}, 166)).append(data);
        return AppUtils.buildDecodedText(new byte[]{}, 145, builder);
    }

    @Override
    public String delete(List<CacheEvent> events) {
        // A null or empty list runs no statement and returns a decoded constant instead of an
        // execution result.
        if (events != null && events.size() != 0) {
            LinkedList<String> ids = new LinkedList();
            for (CacheEvent event : events) {
                ids.add(event.getKey());
            }

            // The summary is reported before the statement runs, so it covers the events even if
            // execution fails.
            EventLogHelper.reportListSummary(events, sdkConfig, getTableName());

            String sql = TextDecoder.decode(new byte[]{}, 253) + getTableName()
                    + TextDecoder.decode(new byte[]{}, 236)
                    + buildInClause(TextDecoder.decode(new byte[]{}, 44), ids, 1000, true);
            String result = DbFacade.executeEncoded(getContext(), sql, sdkConfig);
            // The same keys go to removeEvents only after the database statement has been
            // executed.
            removeEvents(ids);
            return result;
        } else {
            return StringDecoder.decode(new byte[]{}, 191);
        }
    }

    /**
     * Used by queryRecords to drop rows whose content came out empty; a null list throws at
     * ids.size().
     */
    public String removeByIds(List<String> ids) {
        String tbl = getTableName();
        int total = ids.size();

        String sql = TextDecoder.decode(new byte[]{}, 164) + getTableName() + TextDecoder.decode(new byte[]{}, 251)
                + buildInClause(StringDecoder.decode(new byte[]{}, 128), ids, 1000, true);
        String result = DbFacade.executeEncoded(getContext(), sql, sdkConfig);
        // The monitor counter grows by the number of keys passed in, not by the number of rows the
        // database actually removed.
        Monitor.increment(TaskScheduler.stats.getCloseCount(), ids.size(), sdkConfig);
        removeEvents(ids);
        return result;
    }

    public EventStore(Context context, CachePolicy config, CacheHost eventConfig) {
        // A null policy is replaced here as well, so the superclass and this class get the same
        // default.
        super(context, eventConfig, config != null ? config : CachePolicy.defaultPolicy());
        this.context3 = context;
        this.config = config;
        this.sdkConfig = eventConfig;
        if (config == null) {
            this.config = CachePolicy.defaultPolicy();
        }
    }

    @Override
    public CacheHost getEventConfig() {
        return sdkConfig;
    }

    @Override
    public boolean isCacheable(CacheEvent event) {
        return EventLogHelper.isDeferred(event);
    }

    /**
     * Builds an update over the keys of the loaded records and runs it, ignoring the returned
     * string.
     */
    private void markUsed(List<CacheEvent> records) {
        LinkedList<String> keys = new LinkedList();
        for (CacheEvent rec : records) {
            keys.add(rec.getKey());
        }
        String sql = TextDecoder.decode(new byte[]{}, 202) + getTableName() + StringDecoder.decode(new byte[]{}, 73)
                + buildInClause(TextDecoder.decode(new byte[]{}, 94), keys, 1000, true);
        DbFacade.executeEncoded(getContext(), sql, sdkConfig);
    }

    private void deleteExpired(int max, long age) {
        // For example, with age 604800000 and a current time T, rows are compared against T minus
        // 604800000.
        long cutoff = System.currentTimeMillis() - age;
        // The cutoff and the attempt limit are bound as string arguments to a decoded where
        // clause.
        DbFacade.delete(getContext(), getTableName(),
                TextDecoder.decode(new byte[]{}, 161), new String[]{"" + cutoff, "" + max}, sdkConfig);
    }

    @Override
    public String getTableName() {
        DatabaseConfig dbCfg = sdkConfig.getDatabaseProvider();
        // Returns null when the host has no database provider; every statement in this class
        // concatenates this value.
        return dbCfg != null ? dbCfg.getTableName() : null;
    }

    @Override
    public List<CacheEvent> queryRecords(int count, String whereClause, int status, boolean directToJson) {
        // The row limit comes from StrategyFlags using the requested count, not from the count
        // directly.
        long limit = StrategyFlags.getMaxAge(count, getContext(), sdkConfig);
        String tableRef = getTableName();

        StringBuilder diag = new StringBuilder();
        diag.append(tableRef);
        AppUtils.appendDecodedLong(new byte[]{}, 241, diag, limit);

        AppLog.info(AppUtils.buildDecodedTextWithInt(new byte[]{}, 79, diag, count), sdkConfig);
        // Keep the row limit between 1 and 100
        limit = limit > 0 ? Math.min(limit, 100L) : 1L;

        StringBuilder queryBuilder = AppUtils.newBuilderWithString(whereClause);
        // The clamped limit is appended to the caller's where clause, and the result is passed as
        // the sixth query argument.
        String paginatedSql = AppUtils.appendDecodedLongBuild(new byte[]{}, 53, queryBuilder, limit);
        ArrayList accumulator = new ArrayList<CacheEvent>();

        // The list is cleared before each query, so it only holds ids collected by the current
        // read.
        failedIds.clear();
        Cursor dataCursor = DbFacade.query(getContext(), getTableName(), new String[]{}, null, null, paginatedSql, null, null, sdkConfig);

        if (dataCursor != null) {
            try {
                ExecutorConfig managerRef = sdkConfig.getExecutorConfig();
                while (dataCursor.moveToNext()) {
                    try {
                        // Column indexes are looked up again for every row.
                        int colId = dataCursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 254));
                        int colContent = dataCursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 150));
                        int colLustUsed = dataCursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 142));
                        int colErrorCode = dataCursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 248));

                        String recordId = dataCursor.getString(colId);
                        String recordJson = dataCursor.getString(colContent);
                        int encFlag = dataCursor.getInt(colLustUsed);
                        int errorCode = dataCursor.getInt(colErrorCode);

                        // Stored content is encrypted when the flag is 1
                        String content = encFlag == 1 ? managerRef.decrypt(recordJson) : recordJson;

                        // Rows whose content is empty, including after decryption, are queued for
                        // deletion rather than returned.
                        if (TextUtils.isEmpty(content)) {
                            failedIds.add(recordId);
                            continue;
                        }

                        // The check comes before the add, so the list can hold 101 records before
                        // the loop stops.
                        if (accumulator.size() > 100) {
                            break;
                        }

                        JSONObject json = new JSONObject(content);

                        // When this nested field holds JSON text, it gets the stored error code
                        // and the current time. It is then written back as a string under a second
                        // decoded key.
                        String eventObjJson = json.optString(TextDecoder.decode(
                                new byte[]{-21, -113, -46, -70, -54, -128, -32, 42, 85, 93, 14, -29, -54}, 157));
                        if (!TextUtils.isEmpty(eventObjJson)) {
                            JSONObject eventMapJson = new JSONObject(eventObjJson);
                            eventMapJson.put(TextDecoder.decode(new byte[]{}, 169), errorCode);
                            eventMapJson.put(TextDecoder.decode(new byte[]{}, 232), System.currentTimeMillis());
                            json.put(TextDecoder.decode(
                                    new byte[]{97, 5, 88, 48, 64, 10, 106, -96, -33, -41, -124, 105, 64}, 56),
                                    eventMapJson.toString());
                        }

                        CacheRecord eventRecord = new CacheRecord(recordId, json);
                        // Status and flags come from overridable methods, 0 and 2 by default, so
                        // subclasses can tag records differently.
                        eventRecord.setStatus(getPendingStatus());
                        byte scheduleFlags = getPriority();
                        eventRecord.setFlags(scheduleFlags);

                        EventLogHelper.appendOptionalField(json, eventRecord, sdkConfig, errorCode);
                        accumulator.add(eventRecord);
                    } catch (Throwable throwable) {
                        AppLog.error(throwable.getMessage(), sdkConfig);
                    }
                }
            } finally {
                try {
                    dataCursor.close();

                    // Deletion runs after the cursor is closed, then the list is cleared so the
                    // next query starts empty.
                    if (!failedIds.isEmpty()) {
                        removeByIds(failedIds);
                        failedIds.clear();
                    }

                    if (EventLogHelper.isRetryStatus(status)) {
                        int maxFailures = 5;
                        // 604800000 ms is 7 × 24 × 3600 × 1000, so rows older than seven days are
                        // deleted along with rows past five attempts.
                        long expiry = 604800000L;
                        // When directToJson is true, no marking or expiry deletion happens, even
                        // for a retry status.
                        if (!directToJson) {
                            cleanUp(accumulator, maxFailures, expiry);
                        }
                    }
                } catch (Exception exc) {
                }
            }
        }

        // A null cursor skips the loop, so this logs a count of 0 and returns an empty list.
        String summary = getTableName() + TextDecoder.decode(new byte[]{}, 129) + accumulator.size();
        AppLog.info(summary, sdkConfig);
        return accumulator;
    }

    @Override
    public List<CacheEvent> loadRecords(String whereClause, int status, boolean directToJson) {
        CachePolicy policy = config;
        if (policy == null)
            return new ArrayList<CacheEvent>();
        // The policy's maximum becomes the count that StrategyFlags turns into the row limit.
        int count = policy.getMax();
        return queryRecords(count, whereClause, status, directToJson);
    }

    /**
     * A null or empty list does nothing, so no expiry deletion runs when no rows were loaded.
     */
    public void cleanUp(List<CacheEvent> events, int maxAttempts, long ttlMs) {
        if (events == null || events.size() == 0) {
            return;
        }
        try {
            // The loaded rows are marked before the expiry delete runs, and an exception from
            // either step is ignored.
            markUsed(events);
            deleteExpired(maxAttempts, ttlMs);
        } catch (Exception ignored) {
        }
    }

    // Joins the items into clauses of at most 1000 entries each
    private static String buildInClause(String col, List<?> items, int chunkSize, boolean isNegated) {
        String plural = isNegated
                ? TextDecoder.decode(new byte[]{}, 28)
                : StringDecoder.decode(new byte[]{}, 22);
        String keyword = isNegated ? StringDecoder.decode(new byte[]{}, 214)
                : StringDecoder.decode(new byte[]{}, 34);
        // The chunk size is capped at 1000 even if a larger value is passed.
        int actualChunk = Math.min(chunkSize, 1000);
        int totalItems = items.size();

        int chunksNeeded;
        // This is a ceiling division: 2500 items in chunks of 1000 give 3 chunks, covering 0–1000,
        // 1000–2000 and 2000–2500.
        if (totalItems % actualChunk == 0) {
            chunksNeeded = totalItems / actualChunk;
        } else {
            chunksNeeded = totalItems / actualChunk + 1;
        }

        StringBuilder result = new StringBuilder();
        int idx = 0;
        while (idx < chunksNeeded) {
            int fromIdx = idx * actualChunk;
            int toIdx = Math.min(fromIdx + actualChunk, totalItems);
            List<?> sublist = items.subList(fromIdx, toIdx);
            String joined = TextUtils.join(TextDecoder.decode(new byte[]{}, 69), sublist);
            String params = firstNonEmpty(joined, "");

            // Chunks after the first are preceded by the joining keyword chosen by isNegated.
            if (idx != 0) {
                result.append(keyword);
            }

            result.append(col).append(plural);
            AppUtils.appendDecodedString(new byte[]{-98, -71}, 67, result, params);
            result.append(TextDecoder.decode(new byte[]{}, 186));
            idx = idx + 1;
        }

        String fallbackClause;

        String built = result.toString();
        fallbackClause = AppUtils.buildDecodedText(new byte[]{}, 3,
                AppUtils.concatTwo(col, plural));
        // An empty item list gives zero chunks and an empty string, so the clause built from the
        // column and the plural text is returned instead.
        return firstNonEmpty(built, fallbackClause);
    }

    public static String wrapColumn(String name) {
        // Same pattern as wrapValue, but with its own decoded prefix and suffix.
        StringBuilder sb = new StringBuilder(TextDecoder.decode(new byte[]{}, 230));
        sb.append(name);
        return AppUtils.buildDecodedText(new byte[]{}, 66, sb);
    }

    private static String firstNonEmpty(String a, String b) {
        return !TextUtils.isEmpty(a) ? a : b;
    }

    public byte getPendingStatus() {
        return 0;
    }

    public byte getPriority() {
        return 2;
    }

    /**
     * Public and mutable; queryRecords fills it with unreadable row ids and then empties it after
     * passing it to removeByIds.
     */
    public List<String> failedIds = new ArrayList<>();

}
