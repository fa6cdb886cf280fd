/*
 * Generic callback that hands over one value of the type parameter T.
 */
package app.callbacks;

/**
 * 通用数据回调接口
 */
public interface ValueListener<T> {
    void onValue(T data);
}
