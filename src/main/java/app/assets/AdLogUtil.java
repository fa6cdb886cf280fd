/*
 * Every method is a one-line forward with the same arguments. The top-level log calls go to
 * app.assets.Logger2, and each nested class calls the same-named class in app.assets.
 */
package app.assets;

/** The ad code reaches the app's logger and main-thread poster through this one name. */
public final class AdLogUtil {
    private AdLogUtil() {
    }

    public static void logDebugMessage(String tag, String msg) {
        app.assets.Logger2.logDebugMessage(tag, msg);
    }

    /**
     * Info messages are written through the same call as debug messages.
     */
    public static void logInfoMessage(String tag, String msg) {
        app.assets.Logger2.logDebugMessage(tag, msg);
    }

    /**
     * Error messages are written at warning level, through logWarning.
     */
    public static void logErrorMessage(String tag, String msg) {
        app.assets.Logger2.logWarning(tag, msg);
    }

    public static final class Logger2 {
        private Logger2() {
        }

        public static void logDebug(String tag, String msg) {
            app.assets.Logger2.logDebug(tag, msg);
        }

        public static void logDebugMessage(String tag, String msg) {
            app.assets.Logger2.logDebugMessage(tag, msg);
        }

        public static void logDebugChecked(String tag, String msg) {
            app.assets.Logger2.logDebugChecked(tag, msg);
        }
    }

    public static final class ThreadUtils {
        private ThreadUtils() {
        }

        public static void postDelayed2(Runnable runnable, long delay) {
            app.assets.ThreadUtils.postDelayed2(runnable, delay);
        }
    }

    public static final class MmkvStore {
        private MmkvStore() {
        }

        public static int getInt2(String key, int defaultValue) {
            return app.assets.MmkvStore.getInt2(key, defaultValue);
        }

        public static void putInt3(String key, int value) {
            app.assets.MmkvStore.putInt3(key, value);
        }
    }

    public static final class DisplayCutoutHelper {
        private DisplayCutoutHelper() {
        }

        /** The status bar's height, which a display cutout sits in; 0 when the system names none. */
        public static int getDimensionPixelSizeByName(android.content.Context context) {
            android.content.res.Resources res = context.getResources();
            // getIdentifier returns 0 when there is no such resource, and the id > 0 test catches
            // that before the pixel size is read.
            int id = res.getIdentifier("status_bar_height", "dimen", "android");
            return id > 0 ? res.getDimensionPixelSize(id) : 0;
        }
    }
}
