/*
 * Writes a message to the java.util.logging Logger named by the tag, at INFO for level 4 and
 * WARNING for any other level; constructing this class throws UnsupportedOperationException.
 */
package app.network.interceptor;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Simple logging wrapper around {@link Logger}.
 */
public class NetLog {
    public NetLog() {
        throw new UnsupportedOperationException();
    }

    public static void log(int loglevel, String tag, String prefix) {
        Logger logger = Logger.getLogger(tag);
        switch (loglevel) {
            case 4:
                logger.log(Level.INFO, prefix);
                break;
            default:
                logger.log(Level.WARNING, prefix);
        }
    }

}
