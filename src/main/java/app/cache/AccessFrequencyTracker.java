/*
 * Counts accesses and tracks a last-access time in the shared key-value store, under key names
 * fetched once from KvKeys when the class loads. recordAccess reads the stored pair through
 * readRecord as an AccessRecord and writes back the count plus one. It then may overwrite the
 * stored time with the current clock. AccessRecord is an immutable value pair with copy, equality
 * and hash support, plus checks on the count and on how close the time is to now.
 */
package app.cache;

import com.guard.strings.codec.StringDecoder;

import app.base.strings.codec.SecondaryStringDecoder;
import app.base.text.builder.StringBuilderHelper;
import app.keyvalue.keys.KvKeys;
import app.keyvalue.store.KvStore;

public final class AccessFrequencyTracker {
    private static final String ACCESS_COUNT_KEY;
    private static final String ACCESS_TIME_KEY;
    public static final AccessFrequencyTracker INSTANCE;

    private AccessFrequencyTracker() {
    }

    /**
     * Each call raises the count by one, whatever happens to the time. Example: stored time 10000
     * and now 11500 give a gap of 1500, so the time becomes 11500. At now 20000 the gap is 10000
     * and the stored time is kept. Stored times under 3000, including the default 0, are always
     * refreshed.
     */
    public final void recordAccess() {
        AccessRecord record = readRecord();
        KvStore store = KvStore.INSTANCE;
        store.putInt(ACCESS_COUNT_KEY, record.getCountValue() + 1);
        // The access time is only refreshed while unset or within 3 seconds of the stored one.
        if (record.getLastAccessTime() >= 3000L) {
            long lastAccessTime = record.getLastAccessTime();
            if (Math.abs(System.currentTimeMillis() - lastAccessTime) >= 3000L) {
                return;
            }
        }
        store.putLong(ACCESS_TIME_KEY, System.currentTimeMillis());
    }

    public final AccessRecord readRecord() {
        KvStore store = KvStore.INSTANCE;
        // Missing entries read as count 0 and time 0, so a fresh store yields a record that
        // isEmpty reports as empty.
        return new AccessRecord(store.getInt(ACCESS_COUNT_KEY, 0), store.getLong(ACCESS_TIME_KEY, 0L));
    }

    static {
        INSTANCE = new AccessFrequencyTracker();
        KvKeys keys = KvKeys.INSTANCE;
        ACCESS_COUNT_KEY = keys.getAccessCountKey();
        ACCESS_TIME_KEY = keys.getAccessTimeKey();
    }

    public static final class AccessRecord {
        private final int count;
        private final long timestamp;

        public AccessRecord(int count, long timestamp) {
            this.count = count;
            this.timestamp = timestamp;
        }

        public final long getLastAccessTime() {
            return timestamp;
        }

        /**
         * True under the same condition that lets recordAccess refresh the time: the timestamp is
         * under 3000, or within 3000 ms of now in either direction.
         */
        public final boolean isExpired() {
            long timestamp = this.timestamp;
            return timestamp < 3000L || Math.abs(System.currentTimeMillis() - timestamp) < 3000L;
        }

        public final boolean isEmpty() {
            return count <= 0;
        }

        public final int getCountValue() {
            return count;
        }

        public final boolean isMultiple() {
            return count > 1;
        }

        /**
         * Bit 1 of mask keeps this record's count and bit 2 keeps its timestamp instead of the
         * passed values, so mask 3 yields an equal copy.
         */
        public static AccessRecord copy$default(AccessRecord record, int count, long timestamp, int mask, Object unused) {
            return record.copy((mask & 1) != 0 ? record.count : count, (mask & 2) != 0 ? record.timestamp : timestamp);
        }

        public final AccessRecord copy(int count, long timestamp) {
            return new AccessRecord(count, timestamp);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof AccessRecord)) {
                return false;
            }
            AccessRecord other = (AccessRecord) o;
            if (count != other.count) {
                return false;
            }
            return timestamp == other.timestamp;
        }

        @Override
        public int hashCode() {
            int result = Integer.hashCode(count) * 31;
            return Long.hashCode(timestamp) + result;
        }

        public final long getTimestamp() {
            return timestamp;
        }

        public final int getCount() {
            return count;
        }

        @Override
        public String toString() {
            return StringBuilderHelper.appendLast(new StringBuilder()
                    .append(SecondaryStringDecoder.decode(new byte[]{}, 30))
                    .append(count)
                    .append(StringDecoder.decode(new byte[]{}, 199)),
                    timestamp, ')');
        }
    }
}
