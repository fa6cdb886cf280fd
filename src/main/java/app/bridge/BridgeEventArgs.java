// The program's own helper for the SDK's event bridge: SDK events travel as a SparseArray of
// arguments (index -> value, -99999987 -> event id, -99999985 -> result type).
package app.bridge;

import android.util.SparseArray;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import java.util.function.Function;

public class BridgeEventArgs {
    /** The handler used when the host hands in none: it takes the event and answers nothing. */
    public static final Function<SparseArray<Object>, Object> DEFAULT_HANDLER = args -> null;
    private final SparseArray<Object> values;

    public BridgeEventArgs(SparseArray<Object> values) {
        this.values = values == null ? new SparseArray<>() : values;
    }

    public static Builder create() {
        return new Builder();
    }

    public Object build() {
        return new ParamValues(values);
    }

    public static class Builder {
        public PluginValueSet build() {
            return new PluginValueSet();
        }
    }

    public static class ParamValues {
        private final SparseArray<Object> values;

        ParamValues(SparseArray<Object> values) {
            this.values = values;
        }

        public int intValue(int key) {
            Object value = values.get(key);
            return value instanceof Number ? ((Number) value).intValue() : 0;
        }

        public <T> T objectValue(int key, Class<T> type) {
            Object value = values.get(key);
            return type.isInstance(value) ? type.cast(value) : null;
        }

        public SparseArray<Object> sparseArray() {
            return values;
        }
    }
}
