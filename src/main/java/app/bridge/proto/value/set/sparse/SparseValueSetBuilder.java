// The program's own helper for the SDK's event bridge: SDK events travel as a SparseArray of
// arguments (index -> value, -99999987 -> event id, -99999985 -> result type).
package app.bridge.proto.value.set.sparse;

import android.util.SparseArray;
import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Holds an event's argument array and wraps it on build; each build makes a new reader over the
 * same array, so values put in later are seen.
 */
public class SparseValueSetBuilder {
    public static final ValueSet EMPTY = new ValueSet();
    private final SparseArray<Object> values;

    public SparseValueSetBuilder(SparseArray<Object> values) {
        this.values = values;
    }

    public Object build() {
        return new SparseValueSet(values);
    }

    public static class SparseValueSet {
        private final SparseArray<Object> values;

        SparseValueSet(SparseArray<Object> values) {
            // A null array becomes an empty one, so every getter then returns its default.
            this.values = values == null ? new SparseArray<>() : values;
        }

        public int intValue(int key) {
            Object value = values.get(key);
            // Missing or non-numeric entries give 0, and numbers are narrowed, e.g. a Double 2.7
            // gives 2.
            return value instanceof Number ? ((Number) value).intValue() : 0;
        }
        public long longValue(int key) {
            Object value = values.get(key);
            return value instanceof Number ? ((Number) value).longValue() : 0L;
        }
        public float floatValue(int key) {
            Object value = values.get(key);
            return value instanceof Number ? ((Number) value).floatValue() : 0f;
        }
        public String stringValue(int key) {
            Object value = values.get(key);
            // Any non-null entry is converted to text, e.g. Integer 7 gives "7"; a missing entry
            // gives null.
            return value == null ? null : value.toString();
        }
        public <T> T objectValue(int key, Class<T> type) {
            Object value = values.get(key);
            // A missing entry or one of another type gives null rather than a ClassCastException.
            return type.isInstance(value) ? type.cast(value) : null;
        }
    }
}
