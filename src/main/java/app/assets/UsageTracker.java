/*
 * Holds the process-wide install and previous-activity times in one shared instance, filled by
 * init from the MMKV store; both getters return 0 until init has run.
 */
package app.assets;

// Keeps the first-start and last-active times of the app in the MMKV store.
public class UsageTracker {
    private static final String KEY_INSTALL_TIME = "usage_install_time";
    private static final String KEY_LAST_ACTIVE = "usage_last_active";
    private static final UsageTracker INSTANCE = new UsageTracker();

    private long installTime;
    private long lastActiveTime;

    public static UsageTracker getInstance() {
        return INSTANCE;
    }

    public void init() {
        long now = System.currentTimeMillis();
        installTime = MmkvStore.getLong2(KEY_INSTALL_TIME, 0L);
        if (installTime == 0L) {
            installTime = now;
            MmkvStore.putLong3(KEY_INSTALL_TIME, now);
        }
        // Reads the previous session's stamp before overwriting it with now; on a first run the
        // default of now makes secondsSinceLastActive start near 0.
        lastActiveTime = MmkvStore.getLong2(KEY_LAST_ACTIVE, now);
        MmkvStore.putLong3(KEY_LAST_ACTIVE, now);
    }

    public long millisSinceInstall() {
        return installTime == 0L ? 0L : System.currentTimeMillis() - installTime;
    }

    public int secondsSinceLastActive() {
        return lastActiveTime == 0L ? 0 : (int) ((System.currentTimeMillis() - lastActiveTime) / 1000);
    }
}
