/*
 * Stores cached events in a database table named by the host's database provider and loads them
 * back as CacheRecord objects. queryRecords reads a limited number of rows and decrypts values
 * whose flag is 1. It collects the keys of rows with an empty value in the shared list m and,
 * after the cursor closes, passes them to m(List). The static vf helper builds key conditions in
 * batches of at most 1000 keys for delete, m(List) and qv. Each of these runs its SQL through
 * DbFacade; delete and m(List) then drop the keys with removeEvents. On the retry path,
 * queryRecords marks the loaded rows through qv and then deletes old rows through the two-argument
 * vf.
 */
package com.bytedance.sdk.component.cache.storage;

import app.util3.AppUtils;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.component.ei.database.DbFacade;
import com.bytedance.sdk.component.ei.loader.StrategyFlags;
import com.bytedance.sdk.component.ei.loader.TaskScheduler;
import com.bytedance.sdk.component.ei.log.EventLogHelper;
import com.bytedance.sdk.component.ei.log.Monitor;
import com.bytedance.sdk.component.ei.policy.CachePolicy;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.bytedance.sdk.component.eventlog.impl.cache.record.CacheRecord;
import com.guard.strings.runtime.TextDecoder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

import app.strings.codec.core.impl.StringDecoder;

public class CacheStorage extends BaseEventCache {
    /**
     * Keys of rows read with an empty value. It is cleared at the start of queryRecords, filled
     * during the cursor loop and cleared again after m(List) handles it.
     */
    public List<String> m = new ArrayList();
    /**
     * Host options: they supply the table name and the executor config used for decryption, and
     * are passed to every DbFacade call.
     */
    public CacheHost s_4;

    /**
     * After construction this is the given policy or, when that was null,
     * CachePolicy.defaultPolicy(). loadRecords reads its getMax().
     */
    private CachePolicy qv;

    public CacheStorage(Context context, CachePolicy config, CacheHost cacheOptions) {
        // this.qv cannot be used before super runs, so the null check is repeated inline to give
        // the base class the same default.
        super(context, cacheOptions, config == null ? CachePolicy.defaultPolicy() : config);
        this.qv = config;
        this.s_4 = cacheOptions;
        if (config == null) {
            this.qv = CachePolicy.defaultPolicy();
        }
    }

    // Joins the values into one condition per batch of at most 1000 entries.
    private static String vf(String columnName, List<?> values, int chunkSize, boolean quoted) {
        // Quoted and unquoted lists use different decoded fragments for the text after the column
        // name and for the text between batches.
        String leadingDelimiter = quoted ? StringDecoder.decode(new byte[]{}, 18) : StringDecoder.decode(new byte[]{}, 224);
        String suffix = quoted
                ? StringDecoder.decode(new byte[]{}, 189)
                : StringDecoder.decode(new byte[]{}, 2);
        // A requested chunk size above 1000 is still capped at 1000.
        int step = Math.min(chunkSize, 1000);
        int size = values.size();
        // Ceiling division: 2500 values with step 1000 give 3 batches, 0-999, 1000-1999 and
        // 2000-2499. An empty list gives 0 batches.
        int batches = size % step == 0 ? size / step : size / step + 1;
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < batches; i++) {
            int fromIndex = i * step;
            int toIndex = Math.min(fromIndex + step, size);
            String joinedValue = StringDecoder.decode(new byte[]{}, 94);
            joinedValue = vf(TextUtils.join(joinedValue, values.subList(fromIndex, toIndex)), "");
            // The separator goes only between batches, so the first batch starts directly with the
            // column name.
            if (i != 0) {
                sb.append(suffix);
            }

            sb.append(columnName);
            sb.append(leadingDelimiter);
            // AppUtils places the joined values after a decoded fragment, and another decoded
            // fragment closes each batch.
            AppUtils.appendDecodedString(new byte[]{-54, -19}, 209, sb, joinedValue);
            sb.append(StringDecoder.decode(new byte[]{}, 104));
        }

        String inClause = sb.toString();
        StringBuilder concat = AppUtils.concatTwo(columnName, leadingDelimiter);
        // With zero batches inClause is empty, so the fallback built from the column name,
        // delimiter and a decoded fragment is returned instead.
        return vf(inClause, AppUtils.buildDecodedText(new byte[]{}, 70, concat));
    }

    /**
     * Returns fallback when value is null or empty.
     */
    private static String vf(String value, String fallback) {
        return !TextUtils.isEmpty(value) ? value : fallback;
    }

    /**
     * Puts the value between a decoded prefix and a decoded suffix added by
     * AppUtils.buildDecodedText; buildValueClause has the same shape with other fragments.
     */
    public static String cy(String value) {
        StringBuilder sb = new StringBuilder(TextDecoder.decode(new byte[]{}, 10));
        sb.append(value);
        return AppUtils.buildDecodedText(new byte[]{}, 34, sb);
    }

    public static String buildValueClause(String value) {
        StringBuilder sb = new StringBuilder(TextDecoder.decode(new byte[]{}, 163));
        sb.append(value);
        return AppUtils.buildDecodedText(new byte[]{}, 72, sb);
    }

    @Override
    public String delete(List<CacheEvent> eventsToDelete) {
        // A null or empty list runs no SQL and returns a decoded constant.
        if (eventsToDelete != null && eventsToDelete.size() != 0) {
            LinkedList<String> keys = new LinkedList();

            for (CacheEvent event : eventsToDelete) {
                keys.add(event.getKey());
            }

            EventLogHelper.reportListSummary(eventsToDelete, this.s_4, getTableName());
            // The key condition uses the quoted form with chunks of 1000 keys.
            String deleteSql = new StringBuilder(TextDecoder.decode(new byte[]{}, 218))
                    .append(getTableName())
                    .append(TextDecoder.decode(new byte[]{}, 55))
                    .append(vf(StringDecoder.decode(new byte[]{}, 58), keys, 1000, true))
                    .toString();
            String result = DbFacade.executeEncoded(getContext(), deleteSql, this.s_4);
            // removeEvents runs after the SQL, so if executeEncoded throws, the keys are not
            // removed.
            this.removeEvents(keys);
            return result;
        } else {
            return TextDecoder.decode(new byte[]{}, 172);
        }
    }

    /**
     * Runs one SQL statement over the given keys, adds their count to the close counter through
     * Monitor.increment, then drops them with removeEvents.
     */
    public void m(List<String> keys) {
        String touchSql;
        String keyWhere = vf(TextDecoder.decode(new byte[]{}, 218), keys, 1000, true);
        touchSql = new StringBuilder(StringDecoder.decode(new byte[]{}, 126))
                .append(getTableName())
                .append(TextDecoder.decode(new byte[]{}, 89))
                .append(keyWhere)
                .toString();
        DbFacade.executeEncoded(getContext(), touchSql, this.s_4);
        getTableName();
        keys.size();
        Monitor.increment(TaskScheduler.stats.getCloseCount(), keys.size(), this.s_4);
        this.removeEvents(keys);
    }

    @Override
    public CacheHost getEventConfig() {
        return this.s_4;
    }

    @Override
    public boolean isCacheable(CacheEvent event) {
        return EventLogHelper.isStateOneTwo(event);
    }

    /**
     * Collects the keys of the given entries and runs one batched SQL statement over them. The
     * three-argument vf calls it first.
     */
    private void qv(List<CacheEvent> entries) {
        LinkedList<String> invalidKeys = new LinkedList();

        for (CacheEvent entry : entries) {
            invalidKeys.add(entry.getKey());
        }

        String updateSql = new StringBuilder(TextDecoder.decode(new byte[]{}, 109))
                .append(getTableName())
                .append(StringDecoder.decode(new byte[]{}, 67))
                .append(vf(TextDecoder.decode(new byte[]{}, 50), invalidKeys, 1000, true))
                .toString();
        DbFacade.executeEncoded(getContext(), updateSql, this.s_4);
    }

    @Override
    public String getTableName() {
        // The table is the provider's index name; TableCacheStorage uses the view name instead.
        return this.s_4.getDatabaseProvider().getIndexName();
    }

    @Override
    public List<CacheEvent> queryRecords(int eventLimit, String selection, int statusFlag, boolean skipDbQuery) {
        // The limit is clamped to 1..100: 0 or less gives 1, 250 gives 100, and 40 stays 40.
        long max = StrategyFlags.getMaxAge(eventLimit, this.getContext(), this.s_4);
        if (max > 0) {
            if (max > 100) {
                max = 100;
            }
        } else {
            max = 1;
        }

        StringBuilder orderBuilder = AppUtils.newBuilderWithString(selection);
        // The caller's selection text with the limit appended through a decoded fragment is passed
        // as the query's order argument.
        String order = AppUtils.appendDecodedLongAndBuild(new byte[]{}, 84, orderBuilder, max);
        ArrayList events = new ArrayList();
        this.m.clear();
        // A null cursor skips the loop, and an empty list is returned.
        Cursor cursor = DbFacade.query(
                getContext(),
                getTableName(),
                new String[]{},
                null, null, order,
                null,
                null,
                this.s_4
        );
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    try {
                        String key = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 43)));
                        String value = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 222)));
                        // Only a flag of exactly 1 sends the value through the host's decrypt
                        // before use.
                        if (cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 194))) == 1) {
                            value = this.s_4.getExecutorConfig().decrypt(value);
                        }

                        // Rows without a value are handled after the cursor is closed.
                        if (TextUtils.isEmpty(value)) {
                            this.m.add(key);
                        } else {
                            // The check comes before the add, so up to 101 records can be
                            // collected before a later non-empty row stops the loop.
                            if (events.size() > 100) {
                                break;
                            }

                            // Bad JSON or any other failure lands in the per-row catch, which
                            // skips only that row.
                            JSONObject json = new JSONObject(value);
                            CacheRecord event = new CacheRecord(key, json);
                            // Flags and status come from m() and s(), so a subclass can change
                            // them.
                            event.setFlags(m());
                            event.setStatus(s());
                            events.add(event);
                        }
                    } catch (Throwable throwable) {
                    }
                }
            } finally {
                // The cursor is closed before the follow-up SQL runs. Exceptions here are
                // swallowed, so the loaded events are still returned.
                try {
                    cursor.close();
                    if (!this.m.isEmpty()) {
                        this.m(this.m);
                        this.m.clear();
                    }

                    if (EventLogHelper.isRetryStatus(statusFlag) && !skipDbQuery) {
                        // Passes status 5 and an age of 7*24*60*60*1000 = 604,800,000 ms (7 days).
                        // Nothing happens if no events were loaded.
                        this.vf(events, 5, 7L * 24L * 60L * 60L * 1000L);
                    }
                } catch (Exception ignored) {
                }

            }
        }

        return events;
    }

    @Override
    public List<CacheEvent> loadRecords(String prefix, int statusFlag, boolean skipDbQuery) {
        // qv is set in the constructor and not reassigned, so this calls queryRecords with the
        // policy's getMax as the limit.
        return qv == null ? new ArrayList<>() :
                this.queryRecords(this.qv.getMax(), prefix, statusFlag, skipDbQuery);
    }

    private void vf(int byteStatus, long maxAgeMs) {
        // The cutoff is now minus maxAgeMs. The cutoff and status go as text selection args with a
        // decoded where clause.
        long expireMs = System.currentTimeMillis() - maxAgeMs;
        String[] selectionArgs = new String[]{"" + expireMs, "" + byteStatus};
        DbFacade.delete(this.getContext(), this.getTableName(), StringDecoder.decode(new byte[]{}, 111), selectionArgs, this.s_4);
    }

    public void vf(List<CacheEvent> invalidate, int byteStatus, long maxAgeMs) {
        // Null or empty lists do nothing. Any exception is swallowed, and if qv throws, the delete
        // step is skipped.
        if (invalidate != null && invalidate.size() != 0) {
            try {
                this.qv(invalidate);
                this.vf(byteStatus, maxAgeMs);
            } catch (Exception e) {
            }
        }
    }


    /**
     * Flags set on each loaded CacheRecord.
     */
    public byte m() {
        return 2;
    }

    public byte s() {
        return 1;
    }
}
