/*
 * Text callbacks for received, failed, changed and cleared text, each taking one string.
 */
package app.callbacks;

/**
 * 数据回调接口
 */
public interface TextListener {
    void onTextReceived(String data);

    void onTextFailed(String message);

    void onTextChanged(String data);

    void onTextCleared(String message);
}
