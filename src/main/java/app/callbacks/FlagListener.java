/*
 * Callback that passes one named boolean status, a name and a flag per call.
 */
package app.callbacks;

/**
 * 通用数据回调接口
 */
public interface FlagListener {
    void onFlag(String name, boolean status);
}
