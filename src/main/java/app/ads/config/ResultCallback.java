/*
 * Callback that reports a success flag along with a string result.
 */
package app.ads.config;

public interface ResultCallback {
    void onResult(boolean success, String result);
}
