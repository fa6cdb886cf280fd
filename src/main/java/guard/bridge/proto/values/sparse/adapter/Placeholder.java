// The program's own helper for the SDK's event bridge: SDK events travel as a SparseArray of
// arguments (index -> value, -99999987 -> event id, -99999985 -> result type).
package guard.bridge.proto.values.sparse.adapter;

import android.util.SparseArray;
import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Wraps an event's argument SparseArray, and build hands back an Args reader whose typed getters
 * turn a missing or wrongly typed entry into a default: 0, 0f, false or null.
 */
public class Placeholder {
    public static final ValueSet emptySet = new ValueSet();
    private final SparseArray<Object> values;

    public Placeholder(SparseArray<Object> values) {
        this.values = values;
    }

    /**
     * Each call wraps the same array, so later changes to it show through every Args made from it.
     */
    public Object build() {
        return new Args(values);
    }

    public static class Args {
        private final SparseArray<Object> values;

        Args(SparseArray<Object> values) {
            // A null array becomes an empty one, so every getter can call get without a null
            // check.
            this.values = values == null ? new SparseArray<>() : values;
        }

        public int intValue(int key) {
            Object value = values.get(key);
            // Any Number is narrowed, so a stored Double 2.9 reads as 2.
            return value instanceof Number ? ((Number) value).intValue() : 0;
        }
        public float floatValue(int key) {
            Object value = values.get(key);
            return value instanceof Number ? ((Number) value).floatValue() : 0f;
        }
        public boolean booleanValue(int key) {
            Object value = values.get(key);
            // Only a Boolean true gives true; a missing key or the string "true" gives false.
            return value instanceof Boolean && (Boolean) value;
        }
        public <T> T objectValue(int key, Class<T> type) {
            Object value = values.get(key);
            // The type must not be null, since isInstance is called on it.
            return type.isInstance(value) ? type.cast(value) : null;
        }
    }
}
