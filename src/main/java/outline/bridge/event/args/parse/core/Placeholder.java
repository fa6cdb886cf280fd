// The program's own helper for the SDK's event bridge: SDK events travel as a SparseArray of
// arguments (index -> value, -99999987 -> event id, -99999985 -> result type).
package outline.bridge.event.args.parse.core;

import android.util.SparseArray;

public class Placeholder {
    private final SparseArray<Object> values;

    public Placeholder(SparseArray<Object> values) {
        this.values = values;
    }

    public Object build() {
        return new Args(values);
    }

    public static class Args {
        private final SparseArray<Object> values;

        Args(SparseArray<Object> values) {
            this.values = values == null ? new SparseArray<>() : values;
        }

        public int intValue(int key) {
            Object value = values.get(key);
            return value instanceof Number ? ((Number) value).intValue() : 0;
        }
        public <T> T objectValue(int key, Class<T> type) {
            Object value = values.get(key);
            return type.isInstance(value) ? type.cast(value) : null;
        }
    }
}
