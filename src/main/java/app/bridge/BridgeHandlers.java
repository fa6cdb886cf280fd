// The program's own helper for the SDK's event bridge: SDK events travel as a SparseArray of
// arguments (index -> value, -99999987 -> event id, -99999985 -> result type).
package app.bridge;

import android.util.SparseArray;
import java.util.function.Function;

public final class BridgeHandlers {
    /** The handler used when the host hands in none: it takes the event and answers nothing. */
    public static final Function<SparseArray<Object>, Object> EMPTY_FUNCTION = args -> null;

    private BridgeHandlers() {
    }
}
