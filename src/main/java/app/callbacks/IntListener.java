/*
 * Callback that delivers a single int result through onInt.
 */
package app.callbacks;

/**
 * 整数结果回调接口
 */
public interface IntListener {
    void onInt(int result);
}
