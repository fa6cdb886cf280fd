package com.bytedance.sdk.component.ei.s.vf.vf.s;

import app.util3.AppUtils;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.component.ei.loader.vf_2;
import com.bytedance.sdk.component.ei.database.s_2;
import com.guard.strings.runtime.TextDecoder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

import app.strings.codec.core.impl.StringDecoder;

public class uv extends s {
    public List<String> m = new ArrayList();
    public com.bytedance.sdk.component.ei.vf.cy s_4;

    private com.bytedance.sdk.component.ei.s.qv.s.vf qv;

    public uv(Context context, com.bytedance.sdk.component.ei.s.qv.s.vf config, com.bytedance.sdk.component.ei.vf.cy cacheOptions) {
        super(context, cacheOptions, config == null ? com.bytedance.sdk.component.ei.s.qv.s.vf.m() : config);
        this.qv = config;
        this.s_4 = cacheOptions;
        if (config == null) {
            this.qv = com.bytedance.sdk.component.ei.s.qv.s.vf.m();
        }
    }

    // Joins the values into one condition per batch of at most 1000 entries.
    private static String vf(String columnName, List<?> values, int chunkSize, boolean quoted) {
        String leadingDelimiter = quoted ? StringDecoder.decode(new byte[]{}, 18) : StringDecoder.decode(new byte[]{}, 224);
        String suffix = quoted
                ? StringDecoder.decode(new byte[]{}, 189)
                : StringDecoder.decode(new byte[]{}, 2);
        int step = Math.min(chunkSize, 1000);
        int size = values.size();
        int batches = size % step == 0 ? size / step : size / step + 1;
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < batches; i++) {
            int fromIndex = i * step;
            int toIndex = Math.min(fromIndex + step, size);
            String joinedValue = StringDecoder.decode(new byte[]{}, 94);
            joinedValue = vf(TextUtils.join(joinedValue, values.subList(fromIndex, toIndex)), "");
            if (i != 0) {
                sb.append(suffix);
            }

            sb.append(columnName);
            sb.append(leadingDelimiter);
            AppUtils.appendDecodedString(new byte[]{-54, -19}, 209, sb, joinedValue);
            sb.append(StringDecoder.decode(new byte[]{}, 104));
        }

        String inClause = sb.toString();
        StringBuilder concat = AppUtils.concatTwo(columnName, leadingDelimiter);
        return vf(inClause, AppUtils.buildDecodedText(new byte[]{}, 70, concat));
    }

    private static String vf(String value, String fallback) {
        return !TextUtils.isEmpty(value) ? value : fallback;
    }

    public static String cy(String value) {
        StringBuilder sb = new StringBuilder(TextDecoder.decode(new byte[]{}, 10));
        sb.append(value);
        return AppUtils.buildDecodedText(new byte[]{}, 34, sb);
    }

    public static String qv(String value) {
        StringBuilder sb = new StringBuilder(TextDecoder.decode(new byte[]{}, 163));
        sb.append(value);
        return AppUtils.buildDecodedText(new byte[]{}, 72, sb);
    }

    @Override
    public String delete(List<com.bytedance.sdk.component.ei.vf.s> eventsToDelete) {
        if (eventsToDelete != null && eventsToDelete.size() != 0) {
            LinkedList<String> keys = new LinkedList();

            for (com.bytedance.sdk.component.ei.vf.s event : eventsToDelete) {
                keys.add(event.m());
            }

            com.bytedance.sdk.component.ei.s.m.vf.vf(eventsToDelete, this.s_4, vf());
            String deleteSql = new StringBuilder(TextDecoder.decode(new byte[]{}, 218))
                    .append(vf())
                    .append(TextDecoder.decode(new byte[]{}, 55))
                    .append(vf(StringDecoder.decode(new byte[]{}, 58), keys, 1000, true))
                    .toString();
            String result = s_2.vf(getContext(), deleteSql, this.s_4);
            this.vf(keys);
            return result;
        } else {
            return TextDecoder.decode(new byte[]{}, 172);
        }
    }

    public void m(List<String> keys) {
        String touchSql;
        String keyWhere = vf(TextDecoder.decode(new byte[]{}, 218), keys, 1000, true);
        touchSql = new StringBuilder(StringDecoder.decode(new byte[]{}, 126))
                .append(vf())
                .append(TextDecoder.decode(new byte[]{}, 89))
                .append(keyWhere)
                .toString();
        s_2.vf(getContext(), touchSql, this.s_4);
        vf();
        keys.size();
        com.bytedance.sdk.component.ei.s.m.s.vf(com.bytedance.sdk.component.ei.s.s.s_2.vf.d(), keys.size(), this.s_4);
        this.vf(keys);
    }

    @Override
    public com.bytedance.sdk.component.ei.vf.cy qv() {
        return this.s_4;
    }

    @Override
    public boolean vf(com.bytedance.sdk.component.ei.vf.s event) {
        return com.bytedance.sdk.component.ei.s.m.vf.qv(event);
    }

    private void qv(List<com.bytedance.sdk.component.ei.vf.s> entries) {
        LinkedList<String> invalidKeys = new LinkedList();

        for (com.bytedance.sdk.component.ei.vf.s entry : entries) {
            invalidKeys.add(entry.m());
        }

        String updateSql = new StringBuilder(TextDecoder.decode(new byte[]{}, 109))
                .append(vf())
                .append(StringDecoder.decode(new byte[]{}, 67))
                .append(vf(TextDecoder.decode(new byte[]{}, 50), invalidKeys, 1000, true))
                .toString();
        s_2.vf(getContext(), updateSql, this.s_4);
    }

    @Override
    public String vf() {
        return this.s_4.s().qv();
    }

    @Override
    public List<com.bytedance.sdk.component.ei.vf.s> vf(int eventLimit, String selection, int statusFlag, boolean skipDbQuery) {
        long max = vf_2.vf(eventLimit, this.getContext(), this.s_4);
        if (max > 0) {
            if (max > 100) {
                max = 100;
            }
        } else {
            max = 1;
        }

        StringBuilder orderBuilder = AppUtils.newBuilderWithString(selection);
        String order = AppUtils.appendDecodedLongAndBuild(new byte[]{}, 84, orderBuilder, max);
        ArrayList events = new ArrayList();
        this.m.clear();
        Cursor cursor = s_2.query(
                getContext(),
                vf(),
                new String[]{},
                null, null, null,
                null,
                order,
                this.s_4
        );
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    try {
                        String key = cursor.getString(cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 43)));
                        String value = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 222)));
                        if (cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 194))) == 1) {
                            value = this.s_4.qv().vf(value);
                        }

                        // Rows without a value are handled after the cursor is closed.
                        if (TextUtils.isEmpty(value)) {
                            this.m.add(key);
                        } else {
                            if (events.size() > 100) {
                                break;
                            }

                            JSONObject json = new JSONObject(value);
                            com.bytedance.sdk.component.ei.s.qv.vf.vf event = new com.bytedance.sdk.component.ei.s.qv.vf.vf(key, json);
                            event.s(m());
                            event.vf(s());
                            events.add(event);
                        }
                    } catch (Throwable throwable) {
                    }
                }
            } finally {
                try {
                    cursor.close();
                    if (!this.m.isEmpty()) {
                        this.m(this.m);
                        this.m.clear();
                    }

                    if (com.bytedance.sdk.component.ei.s.m.vf.vf(statusFlag) && !skipDbQuery) {
                        this.vf(events, 5, 7L * 24L * 60L * 60L * 1000L);
                    }
                } catch (Exception ignored) {
                }

            }
        }

        return events;
    }

    @Override
    public List<com.bytedance.sdk.component.ei.vf.s> vf(String prefix, int statusFlag, boolean skipDbQuery) {
        return qv == null ? new ArrayList<>() :
                this.vf(this.qv.s(), prefix, statusFlag, skipDbQuery);
    }

    private void vf(int byteStatus, long maxAgeMs) {
        long expireMs = System.currentTimeMillis() - maxAgeMs;
        String[] selectionArgs = new String[]{"" + expireMs, "" + byteStatus};
        s_2.delete(this.getContext(), this.vf(), StringDecoder.decode(new byte[]{}, 111), selectionArgs, this.s_4);
    }

    public void vf(List<com.bytedance.sdk.component.ei.vf.s> invalidate, int byteStatus, long maxAgeMs) {
        if (invalidate != null && invalidate.size() != 0) {
            try {
                this.qv(invalidate);
                this.vf(byteStatus, maxAgeMs);
            } catch (Exception e) {
            }
        }
    }


    public byte m() {
        return 2;
    }

    public byte s() {
        return 1;
    }
}
