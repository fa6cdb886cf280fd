// The program's own helper for the SDK's event bridge: SDK events travel as a SparseArray of
// arguments (index -> value, -99999987 -> event id, -99999985 -> result type).
package shared.bridge.core.args.value.reader;

import android.util.SparseArray;

public class Placeholder {
    private final SparseArray<Object> values;

    public Placeholder(SparseArray<Object> values) {
        this.values = values;
    }

    public Object read() {
        return new ParamReader(values);
    }

    public static class ParamReader {
        private final SparseArray<Object> values;

        ParamReader(SparseArray<Object> values) {
            this.values = values == null ? new SparseArray<>() : values;
        }

        public int intValue(int key) {
            Object value = values.get(key);
            return value instanceof Number ? ((Number) value).intValue() : 0;
        }
        public boolean booleanValue(int key) {
            Object value = values.get(key);
            return value instanceof Boolean && (Boolean) value;
        }
        public String stringValue(int key) {
            Object value = values.get(key);
            return value == null ? null : value.toString();
        }
    }
}
