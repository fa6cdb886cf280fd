/*
 * Keeps three in-memory lists of JSON records, selected by key. Each list is saved in
 * SharedPreferences as one string of JSON texts with a separator after each, and all are loaded
 * once when the singleton is built. recordHourlyCount and recordNetworkType build a sample for the
 * current clock hour, merging it with the last looked-up record when that falls in the same hour,
 * then pass it to addRecord. addRecord caps the list length, drops records outside the configured
 * window or dated in the future, and writes the list back. getRecords returns the live lists, so
 * NetworkTracker reads the same objects the synchronized writers change.
 */
package com.bytedance.sdk.component.panglearmor.sensor;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.codec.strings.text.core.StringCipher;

import com.bytedance.sdk.component.panglearmor.SoftDecTool;
import com.runtime.strings.codec.StringDecoder;

import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 记录存储类
 * 负责在 SharedPreferences 中保存和加载按小时汇总的 JSON 记录
 */
public class UsageStore {
    /**
     * Double-checked locking singleton; volatile publishes the constructed instance safely.
     */
    private static volatile UsageStore instance;

    private SharedPreferences prefs = null;

    /**
     * The three lists are built in the constructor and never reassigned. getRecords hands them out
     * directly.
     */
    private LinkedList<JSONObject> hourRecords = null;

    private LinkedList<JSONObject> dayRecords = null;

    private LinkedList<JSONObject> netRecords = null;
    /**
     * Maximum list length: window divided by sample interval. A 24-hour window with a one-hour
     * interval gives 24.
     */
    private long maxRecords = 0;

    public UsageStore() {
        // If prefs is null, loadRecords yields empty lists and saveRecords returns early, so
        // records live only in memory.
        this.prefs = SoftDecTool.getSharedPreferences(StringDecoder.decode(new byte[]{}, 71));
        this.hourRecords = loadRecords(StringCipher.decode(new byte[]{}, 7));
        this.dayRecords = loadRecords(StringDecoder.decode(new byte[]{}, 104));
        this.netRecords = loadRecords(StringDecoder.decode(new byte[]{}, 141));
        this.maxRecords = SensorConfig.getInstance().getWindowMs() / SensorConfig.getInstance().getSampleIntervalMs();
    }

    public static UsageStore getInstance() {
        if (instance == null) {
            synchronized (UsageStore.class) {
                if (instance == null) {
                    instance = new UsageStore();
                }
            }
        }
        return instance;
    }

    /**
     * A missing or empty value gives an empty list. Empty pieces, such as the one after a trailing
     * separator, are skipped, and a piece that fails to parse is dropped alone without losing the
     * rest.
     */
    private LinkedList<JSONObject> loadRecords(String str) {
        JSONObject jSONObject;
        LinkedList<JSONObject> linkedList = new LinkedList<>();
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            String string = sharedPreferences.getString(str, "");
            if (!TextUtils.isEmpty(string)) {
                for (String str2 : string.split(StringDecoder.decode(new byte[]{}, 125))) {
                    if (!TextUtils.isEmpty(str2)) {
                        try {
                            jSONObject = new JSONObject(str2);
                        } catch (Exception unused) {
                            jSONObject = null;
                        }
                        if (jSONObject != null) {
                            linkedList.add(jSONObject);
                        }
                    }
                }
            }
        }
        return linkedList;
    }

    public synchronized void recordHourlyCount(String str) {
        // Only the one matching type string is counted; any other argument returns with no change.
        if (!StringCipher.decode(new byte[]{}, 157).equals(str)) {
            return;
        }
        int i = 1;
        long currentTimeMillis = System.currentTimeMillis();
        LinkedList<JSONObject> records = getRecords(StringCipher.decode(new byte[]{}, 204));
        if (records != null && records.size() > 0) {
            JSONObject last = records.getLast();
            // Compares hour buckets by dividing epoch milliseconds by 3,600,000. A last record at
            // 10:05 and now 10:50 share a bucket: its count plus one replaces it. At 11:00 a fresh
            // record starts at 1.
            if (last.optLong(StringDecoder.decode(new byte[]{}, 66), 0L) / 3600000 == currentTimeMillis / 3600000) {
                i = last.optInt(StringDecoder.decode(new byte[]{}, 29), 0) + 1;
                records.removeLast();
            }
        }
        int i2 = i;
        JSONObject jSONObject = new JSONObject();
        try {
            // The new record carries the current time, not the time of the record it replaces.
            jSONObject.put(StringDecoder.decode(new byte[]{}, 43), currentTimeMillis);
            jSONObject.put(StringCipher.decode(new byte[]{}, 130), i2);
            addRecord(jSONObject, StringDecoder.decode(new byte[]{}, 245));
        } catch (JSONException e) {
            // JSONException is rethrown unchecked, so a put failure reaches the caller.
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the stored list itself, not a copy. An unknown key gives null, which addRecord
     * treats as a no-op.
     */
    public LinkedList<JSONObject> getRecords(String str) {
        if (StringDecoder.decode(new byte[]{}, 151).equals(str)) {
            return this.hourRecords;
        }
        if (StringDecoder.decode(new byte[]{}, 190).equals(str)) {
            return this.dayRecords;
        }
        if (StringCipher.decode(new byte[]{}, 156).equals(str)) {
            return this.netRecords;
        }
        return null;
    }

    public synchronized void addRecord(JSONObject jSONObject, String str) {
        LinkedList<JSONObject> records = getRecords(str);
        if (records == null) {
            return;
        }
        records.add(jSONObject);
        // One record is added per call, so dropping the single oldest keeps the size at maxRecords
        // once it is reached.
        if (records.size() > this.maxRecords) {
            records.removeFirst();
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Cutoff is now minus the window. Older records are removed, and so are records stamped
        // after now, for example after the clock moved back.
        long windowMs = currentTimeMillis - SensorConfig.getInstance().getWindowMs();
        Iterator<JSONObject> it = records.iterator();
        JSONObject jSONObject2 = null;
        while (it.hasNext()) {
            JSONObject next = it.next();
            long optLong = next.optLong(StringCipher.decode(new byte[]{}, 103), 0L);
            if (optLong < windowMs) {
                it.remove();
                // Keeps the last expired record seen in list order as a fallback baseline.
                jSONObject2 = next;
            } else if (optLong > currentTimeMillis) {
                it.remove();
            }
        }
        // 记录过少时保留最近一条过期记录
        if (jSONObject2 != null) {
            // For example, [expired, recent] becomes [recent] after pruning. Fewer than two
            // remain, so the expired one is put back at the front.
            if (records.size() < 2) {
                records.addFirst(jSONObject2);
            }
        }
        // Saves on every call, even if nothing was pruned; apply writes asynchronously.
        saveRecords(str, records);
    }

    public synchronized void recordNetworkType(int i) {
        int i2;
        long currentTimeMillis = System.currentTimeMillis();
        // Input 4 maps to flag 1, any other positive value to flag 2, and zero or negative to 0.
        if (i == 4) {
            i2 = 1;
        } else {
            i2 = i > 0 ? 2 : 0;
        }
        LinkedList<JSONObject> records = getRecords(StringDecoder.decode(new byte[]{}, 255));
        if (records != null && records.size() > 0) {
            JSONObject last = records.getLast();
            if (last.optLong(StringDecoder.decode(new byte[]{}, 84), 0L) / 3600000 == currentTimeMillis / 3600000) {
                // ORs with the same-hour record so flags add up within the hour: 2, then an input
                // of 4 (flag 1), gives 3.
                i2 |= last.optInt(StringDecoder.decode(new byte[]{}, 66), 0);
                records.removeLast();
            }
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, 58), currentTimeMillis);
            jSONObject.put(StringDecoder.decode(new byte[]{}, 97), i2);
            addRecord(jSONObject, StringCipher.decode(new byte[]{}, 53));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Not synchronized itself; the synchronized addRecord is its caller here. An empty list stores
     * an empty string, which loadRecords reads back as an empty list.
     */
    public void saveRecords(String str, LinkedList<JSONObject> linkedList) {
        if (linkedList == null) {
            return;
        }
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        Iterator<JSONObject> it = linkedList.iterator();
        while (it.hasNext()) {
            sb.append(it.next().toString());
            sb.append(StringCipher.decode(new byte[]{}, 163));
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(str, sb.toString());
        // Applied asynchronously; in-memory lists stay authoritative until the next load.
        edit.apply();
    }

    /**
     * j is a maximum age in ms. 0 returns a shallow copy of the whole hour list, and the
     * JSONObjects inside stay shared with the store.
     */
    public synchronized LinkedList<JSONObject> getRecordsSince(long j) {
        if (j == 0) {
            return new LinkedList<>(this.hourRecords);
        }
        LinkedList<JSONObject> linkedList = new LinkedList<>();
        long currentTimeMillis = System.currentTimeMillis();
        Iterator<JSONObject> it = this.hourRecords.iterator();
        JSONObject jSONObject = null;
        while (it.hasNext()) {
            JSONObject next = it.next();
            // With j of 3,600,000 and records aged 3 h, 2 h and 30 min, only the 30-minute one
            // passes. The 2-hour one is then prepended because fewer than two remain, giving [2 h,
            // 30 min].
            if (currentTimeMillis - next.optLong(StringCipher.decode(new byte[]{}, 147), 0L) < j) {
                linkedList.add(next);
            } else {
                jSONObject = next;
            }
        }
        if (jSONObject != null) {
            if (linkedList.size() < 2) {
                linkedList.addFirst(jSONObject);
            }
        }
        return linkedList;
    }
}
