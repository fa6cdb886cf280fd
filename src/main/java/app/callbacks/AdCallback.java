/*
 * Declares ad lifecycle events: load, numbered error, click, show, close, skip, and free-text
 * messages.
 */
package app.callbacks;

public interface AdCallback {
    void onAdLoad();

    void onAdError(int errorCode);

    void onAdClick();

    void onAdShow();

    void onAdClose();

    void onAdSkip();

    /**
     * @param message 信息
     */
    void onAdMessage(String message);
}
