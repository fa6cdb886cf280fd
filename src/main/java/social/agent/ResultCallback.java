/*
 * Callback pair that reports either a result with flag, code, message and raw text, or an error.
 */
package social.agent;

public interface ResultCallback {
    void onResult(String flag, int code, String msg, String raw);

    void onError(int errorCode, String errorMsg, String extra);
}
