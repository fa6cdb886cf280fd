// The program's own helper for the SDK's event bridge: SDK events travel as a SparseArray of
// arguments (index -> value, -99999987 -> event id, -99999985 -> result type).
package internal.bridge.values.builder.proto.impl;

import android.util.SparseArray;
import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Collects int arguments by key into a SparseArray; build wraps that array in a ValueSet view that
 * reads it directly, turns missing or mistyped entries into 0 or null, and exposes the raw array.
 */
public class ValueSetBuilder {
    private final SparseArray<Object> values;

    public ValueSetBuilder(SparseArray<Object> values) {
        // A null array is replaced with an empty one, so putInt never meets null.
        this.values = values == null ? new SparseArray<>() : values;
    }

    public static ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray<>());
    }

    public ValueSetBuilder putInt(int key, int value) {
        values.put(key, value);
        return this;
    }

    /**
     * The set shares the builder's array, so puts made after build still show in it.
     */
    public ValueSet build() {
        return new SparseValueSet(values);
    }

    public static class SparseValueSet extends ValueSet {
        private final SparseArray<Object> values;

        SparseValueSet(SparseArray<Object> values) {
            this.values = values;
        }

        public int intValue(int key) {
            Object value = values.get(key);
            return value instanceof Number ? ((Number) value).intValue() : 0;
        }

        @Override
        public String stringValue(int key) {
            Object value = values.get(key);
            // Any non-null entry goes through toString, so a stored int 42 reads as "42".
            return value == null ? null : value.toString();
        }

        @Override
        public <T> T objectValue(int key, Class<T> type) {
            Object value = values.get(key);
            // A null type gives null here rather than throwing.
            return type != null && type.isInstance(value) ? type.cast(value) : null;
        }

        @Override
        public SparseArray<Object> sparseArray() {
            // Returns the live array itself, so writes to it change what every getter returns.
            return values;
        }
    }
}
