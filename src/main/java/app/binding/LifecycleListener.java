/*
 * Callback contract with two hooks, one to refresh and one to release.
 */
package app.binding;

public interface LifecycleListener {
    void onRefresh();
    void onRelease();
}
