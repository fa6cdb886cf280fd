/*
 * Callback with separate success and failure notifications and no arguments.
 */
package app.ads.config;

public interface CoroutineHelper {
    public void onSuccess();

    public void onFailure();
}
