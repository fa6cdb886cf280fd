package analytics;

/** A tracker that follows the host activity's lifecycle. */
public interface AdapterListener {
    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
