/*
 * Delivers two separate string values through its first and second callbacks.
 */
package app.callbacks;

/**
 * 通用双数据回调接口
 */
public interface PairListener {
    void onPairFirst(String data);

    void onPairSecond(String data);
}
