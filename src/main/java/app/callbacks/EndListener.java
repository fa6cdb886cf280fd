/*
 * Declares one no-argument callback, onFinish, used as an end signal.
 */
package app.callbacks;

/**
 * 结束信号接口
 */
public interface EndListener {
    void onFinish();
}
