/*
 * Keeps one process-wide boolean flag, seeded from MMKV when the class loads, and separately
 * persists a done marker to MMKV.
 */
package app.attribution;

import app.user.session.UserSessionManager;
import app.util.codec.text.StringDecoder;

public final class FlagStore {
    private static final int CODE_BAD_REQUEST = 400;
    private static final int CODE_FORBIDDEN = 403;
    private static final int CODE_NOT_FOUND = 404;
    private static final int CODE_SERVER_ERROR = 500;
    public static final FlagStore instance = new FlagStore();
    /**
     * Read only once, at class initialization; later setEnabled calls change this field alone,
     * never MMKV.
     */
    private static boolean enabled = UserSessionManager.instance.getMmkv().getBoolean(StringDecoder.decode(new byte[]{}, 118), false);

    private FlagStore() {
    }

    /**
     * Writes true to MMKV but leaves the in-memory enabled flag unchanged.
     */
    public final void markDone(int code) {
        String key = StringDecoder.decode(new byte[]{}, 86);
        UserSessionManager.instance.getMmkv().putBoolean(key, true);
    }

    public final void setEnabled(boolean flag) {
        enabled = flag;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
