/*
 * Callback interface with one no-argument method, so a lambda can implement it.
 */
package ad.ui.container;

public interface AdCloseListener {
    /**
     * 广告被关闭时
     */
    void onClose();
}
