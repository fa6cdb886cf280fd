// The program's own helper for the SDK's event bridge: SDK events travel as a SparseArray of
// arguments (index -> value, -99999987 -> event id, -99999985 -> result type).
package app.bridge.proto.value.set.sparse;

import android.util.SparseArray;
import java.util.function.Function;

public final class EmptyFunctions {
    /** A handler that takes any event and answers nothing. */
    public static final Function<SparseArray<Object>, Object> NO_OP = args -> null;

    private EmptyFunctions() {
    }
}
