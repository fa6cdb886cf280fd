// The program's own call helper: puts an SDK event's id and result type into its argument array.
package shared.util.call;

import android.util.SparseArray;

public final class CallArgs {
    private CallArgs() {
    }

    public static void put(int value, SparseArray<Object> array, int intKey, int classKey, Class<?> clazz) {
        array.put(intKey, value);
        array.put(classKey, clazz);
    }
}
