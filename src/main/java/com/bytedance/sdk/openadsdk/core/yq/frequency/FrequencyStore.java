/*
 * Keeps per-event counters and capped sets of time entries in a named preference store, reached
 * through the EventStore interface. recordEvent sends an event name to one of two groups. Each
 * group loads its set of entries, prunes it once it holds 100 or more, increments one of two
 * counters, adds the new entry and writes the whole set back. getCount reads an integer counter
 * for a name and returns it as a string, with a fixed replacement for four names when the count is
 * zero. One shared instance comes from getInstance, and writes are serialized on the store object.
 */
package com.bytedance.sdk.openadsdk.core.yq.frequency;

import android.text.TextUtils;

import app.support.strings.codec.impl.StringDecoder;
import com.bytedance.sdk.component.storage.prefs.PreferenceStore;
import com.bytedance.sdk.openadsdk.ats.SharedPrefs;
import com.bytedance.sdk.openadsdk.core.pitaya.EventStore;
import com.alvotec.strings.alt.AltStringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

public class FrequencyStore implements EventStore {

    private static volatile FrequencyStore instance = null;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock ensures only one instance is created when threads race on first use.
     */
    public static FrequencyStore getInstance() {
        if (instance == null) {
            synchronized (FrequencyStore.class) {
                if (instance == null) {
                    instance = new FrequencyStore();
                }
            }
        }
        return instance;
    }

    @Override
    public String getStoreName() {
        return StringDecoder.decode(new byte[0], 8);
    }

    @Override
    public String getCount(String eventName) {
        // A missing key reads as 0, so an event never recorded and a counter at zero look the same
        // here.
        int count = SharedPrefs.getStore(getStoreName()).getInt(eventName, 0);
        if (count == 0) {
            // A zero count yields the fixed replacement string only for these four names; any
            // other name returns "0".
            if (eventName.equals(AltStringDecoder.decode(new byte[0], 13))
                    || eventName.equals(AltStringDecoder.decode(new byte[0], 154))
                    || eventName.equals(AltStringDecoder.decode(new byte[0], 135))
                    || eventName.equals(StringDecoder.decode(new byte[0], 225))) {
                return StringDecoder.decode(new byte[0], 109);
            }
        }
        return String.valueOf(count);
    }

    @Override
    public void recordEvent(String eventName, String time) {
        PreferenceStore store = SharedPrefs.getStore(getStoreName());
        // Locking on the store object makes the load, prune, count and save steps atomic for
        // callers that get the same store object, so concurrent events cannot overwrite each
        // other's saved set.
        synchronized (store) {
            // An event name that matches neither group's checks leaves the store unchanged.
            if (eventName.equals(AltStringDecoder.decode(new byte[0], 46))
                    || eventName.equals(StringDecoder.decode(new byte[0], 212))) {
                // Copying into a LinkedHashSet gives a mutable set whose iterator supports remove
                // and keeps the iteration order of the set read from the store.
                LinkedHashSet<String> set = new LinkedHashSet<>(
                        store.getStringSet(AltStringDecoder.decode(new byte[0], 183), new HashSet<String>()));
                // Entries are a millisecond timestamp followed by a one-character type suffix;
                // once the cap is reached, drop entries older than a week or until below the cap.
                if (set.size() >= 100) {
                    Iterator<String> iterator = set.iterator();
                    while (iterator.hasNext()) {
                        String tt = iterator.next();
                        if (TextUtils.isEmpty(tt)) {
                            iterator.remove();
                            continue;
                        }
                        // Each entry must be decimal milliseconds plus one trailing character; a
                        // one-character or non-numeric entry makes parseLong throw, which ends the
                        // call before the set is saved.
                        String ts = tt.substring(0, tt.length() - 1);
                        long t = Long.parseLong(ts);
                        long tm = System.currentTimeMillis();
                        // Age in hours; for example, an entry written 200 hours ago gives x = 200,
                        // which is over 168 (one week), so it is removed.
                        double x = (double) (tm - t) / (1e3 * 60 * 60);
                        // Removal continues while the set still holds 100 or more or the entry is
                        // over a week old. With 100 fresh entries, the first is dropped and the
                        // size becomes 99; the next fresh entry then reaches break, and after the
                        // add below the set is back at 100.
                        if (x > (24.0 * 7) || set.size() >= 100) {
                            iterator.remove();
                            // The trailing character picks which counter is decremented; an entry
                            // with neither suffix is removed without changing any counter.
                            if (tt.endsWith(StringDecoder.decode(new byte[0], 240))) {
                                int brush = store.getInt(AltStringDecoder.decode(new byte[0], 83), 0);
                                store.putInt(AltStringDecoder.decode(new byte[0], 70), brush - 1);
                            } else if (tt.endsWith(StringDecoder.decode(new byte[0], 6))) {
                                int clk = store.getInt(StringDecoder.decode(new byte[0], 251), 0);
                                store.putInt(StringDecoder.decode(new byte[0], 149), clk - 1);
                            }
                        } else {
                            break;
                        }
                    }
                }

                // One specific event name increments the first counter; every other name in this
                // group increments the second.
                if (eventName.equals(StringDecoder.decode(new byte[0], 192))) {
                    int brush = store.getInt(StringDecoder.decode(new byte[0], 12), 0);
                    store.putInt(AltStringDecoder.decode(new byte[0], 210), brush + 1);
                } else {
                    int clk = store.getInt(StringDecoder.decode(new byte[0], 100), 0);
                    store.putInt(AltStringDecoder.decode(new byte[0], 26), clk + 1);
                }

                // A time string already in the set is not added again, but the counter above has
                // still been incremented.
                set.add(time);
                ArrayList<String> list = new ArrayList<>(set);
                // A new HashSet is saved, so the stored collection is replaced as a whole on each
                // call.
                store.putStringSet(StringDecoder.decode(new byte[0], 206), new HashSet<>(list));
            }
            // This check is a separate if, so a name that also matched the first group would run
            // both blocks.
            if (eventName.equals(StringDecoder.decode(new byte[0], 187))
                    || eventName.equals(AltStringDecoder.decode(new byte[0], 224))) {
                LinkedHashSet<String> set = new LinkedHashSet<>(
                        store.getStringSet(AltStringDecoder.decode(new byte[0], 246), new HashSet<String>()));
                // Same pruning as above for the second event group.
                if (set.size() >= 100) {
                    Iterator<String> iterator = set.iterator();
                    while (iterator.hasNext()) {
                        String tt = iterator.next();
                        if (TextUtils.isEmpty(tt)) {
                            iterator.remove();
                            continue;
                        }
                        String ts = tt.substring(0, tt.length() - 1);
                        long t = Long.parseLong(ts);
                        long tm = System.currentTimeMillis();
                        double x = (double) (tm - t) / (1e3 * 60 * 60);
                        if (x > (24.0 * 7) || set.size() >= 100) {
                            iterator.remove();
                            if (tt.endsWith(AltStringDecoder.decode(new byte[0], 20))) {
                                int brush = store.getInt(AltStringDecoder.decode(new byte[0], 62), 0);
                                store.putInt(StringDecoder.decode(new byte[0], 38), brush - 1);
                            } else if (tt.endsWith(AltStringDecoder.decode(new byte[0], 44))) {
                                int clk = store.getInt(AltStringDecoder.decode(new byte[0], 89), 0);
                                store.putInt(AltStringDecoder.decode(new byte[0], 171), clk - 1);
                            }
                        } else {
                            break;
                        }
                    }
                }
                // Here too, one name increments the first counter and the rest of the group
                // increments the second.
                if (eventName.equals(StringDecoder.decode(new byte[0], 115))) {
                    int brush = store.getInt(AltStringDecoder.decode(new byte[0], 26), 0);
                    store.putInt(AltStringDecoder.decode(new byte[0], 29), brush + 1);
                } else {
                    int clk = store.getInt(StringDecoder.decode(new byte[0], 175), 0);
                    store.putInt(StringDecoder.decode(new byte[0], 192), clk + 1);
                }
                set.add(time);
                ArrayList<String> list = new ArrayList<>(set);
                store.putStringSet(AltStringDecoder.decode(new byte[0], 12), new HashSet<>(list));
            }
        }
    }

}
