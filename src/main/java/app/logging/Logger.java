// The log service interface that the SDK's LogProxy forwards to (ServiceProvider hands it out).
package app.logging;

import android.content.Context;

import org.json.JSONObject;

/**
 * Only the contract is declared here: info, debug, warn and error each take a tag first, and warn
 * and error also have forms that take a Throwable.
 */
public interface Logger {
    void info(String tag, String message);
    void warn(String tag, String message);
    void warn(String tag, String message, Throwable tr);
    void debug(String tag, String message);
    void error(String tag, String message);
    void error(String tag, String message, Throwable tr);
    /**
     * Unlike the other error overload, this one carries no message text.
     */
    void error(String tag, Throwable tr);
    void flush();
    void release();
    void rotate();
    void setLevel(int level);
    boolean sendEvent(Context context, JSONObject json);
    void setTag(Context context, String key, String value);
    void logMessage(String message);
}
