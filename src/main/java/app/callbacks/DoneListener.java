/*
 * Declares one no-argument callback, onFinish, used as a completion signal.
 */
package app.callbacks;

/**
 * 完成回调接口
 */
public interface DoneListener {
    void onFinish();
}
