/*
 * Reports either that there is no data or an error given as a code string.
 */
package app.callbacks;

/**
 * 数据回调接口
 */
public interface ErrorListener {
    void onNoData();

    void onErrorMessage(String code);
}
