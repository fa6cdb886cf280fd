/*
 * Reports progress as a status string paired with an int value.
 */
package app.callbacks;

/**
 * 进度回调接口
 */
public interface ProgressListener {
    void onProgress(String status, int value);
}
