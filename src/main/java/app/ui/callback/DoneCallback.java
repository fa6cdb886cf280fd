/*
 * Single-method callback that AppUtils.exitWithCallback runs just before it kills the app's
 * processes.
 */
package app.ui.callback;

public interface DoneCallback {
    /**
     * 当回调触发时调用的方法
     */
    void onDone();
}
