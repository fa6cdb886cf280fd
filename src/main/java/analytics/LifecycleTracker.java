package analytics;

/** A tracker that follows the host activity's lifecycle. */
public interface LifecycleTracker {
    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
