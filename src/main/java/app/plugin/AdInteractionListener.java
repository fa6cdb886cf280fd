// The program's own reader for the SDK's event bridge: a call travels as a SparseArray of
// arguments (index -> value, -99999987 -> call id, -99999985 -> result type); build() hands it
// on as the SDK's PluginValueSet.
package app.plugin;

import android.util.SparseArray;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

/**
 * Wraps an argument array and exposes it as a PluginValueSet; build captures the same array, so
 * later puts show through every built set.
 */
public class AdInteractionListener {
    public final SparseArray<Object> values;

    public static AdInteractionListener create() {
        return new AdInteractionListener(null);
    }

    public AdInteractionListener(SparseArray<Object> values) {
        // A null array becomes a fresh empty one, so values is never null.
        this.values = values == null ? new SparseArray<>() : values;
    }

    public PluginValueSet build() {
        final SparseArray<Object> args = values;
        return new PluginValueSet() {
            @Override
            public boolean booleanValue(int key) {
                Object value = args.get(key);
                // A missing key, a null or a non-Boolean value all read as false.
                return value instanceof Boolean && (Boolean) value;
            }

            @Override
            public int intValue(int key, int fallback) {
                Object value = args.get(key);
                // Any Number is narrowed with intValue, so a Long or Double is truncated, 3.9
                // giving 3; missing keys and other types give the fallback.
                return value instanceof Number ? ((Number) value).intValue() : fallback;
            }

            @Override
            public String stringValue(int key, String fallback) {
                Object value = args.get(key);
                // Only a real String is returned; a number under the key yields the fallback, with
                // no conversion.
                return value instanceof String ? (String) value : fallback;
            }

            @Override
            public <T> T objectValue(int key, Class<T> type) {
                Object value = args.get(key);
                // A null type or a value of another class yields null rather than throwing
                // ClassCastException.
                return type != null && type.isInstance(value) ? type.cast(value) : null;
            }

            @Override
            public SparseArray<Object> sparseArray() {
                // The live array is handed out, so writes through it change what every other
                // reader sees.
                return args;
            }
        };
    }
}
