package sdk.analytics.tracker;

/** A service the host starts, switches on or off, and releases (the launch dialogs' service). */
public interface ServiceControl {
    void start();

    void setEnabled(boolean flag);

    void release();
}
