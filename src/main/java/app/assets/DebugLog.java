package app.assets;

/** Debug log lines under a tag, written through Logger2. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void debug(String tag, String msg) {
        Logger2.logDebug(tag, msg);
    }

    public static void logDebugChecked(String tag, String msg) {
        Logger2.logDebugChecked(tag, msg);
    }

    public static void logDebugMessage(String tag, String msg) {
        Logger2.logDebugMessage(tag, msg);
    }
}
