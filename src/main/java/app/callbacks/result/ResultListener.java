/*
 * Callback that hands over one result string through onResultText.
 */
package app.callbacks.result;

/**
 * 结果回调接口。
 */
public interface ResultListener {
    void onResultText(String result);
}
