/*
 * A singleton keeps one Runnable on a main-looper Handler; each run flushes EventStore and then
 * calls scheduleReport again, so uploads repeat until cancelTask removes it.
 */
package app.deviceinfo;

import app.analytics.storage.EventStore;
import app.cache.store.ConfigStore;

import android.os.Handler;
import android.os.Looper;

// Uploads the waiting analytics events every sync interval (ConfigStore, in seconds) until cancelled.
public class ReportScheduler {
    private static ReportScheduler instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            EventStore.getInstance().flushEvents();
            scheduleReport();
        }
    };

    public static synchronized ReportScheduler getInstance() {
        if (instance == null) {
            instance = new ReportScheduler();
        }
        return instance;
    }

    public void scheduleReport() {
        // Removing first leaves at most one run pending, so repeated calls restart the wait
        // instead of stacking uploads.
        handler.removeCallbacks(task);
        // An interval of 30 waits 30000 ms.
        handler.postDelayed(task, ConfigStore.getInstance().getSyncInterval() * 1000L);
    }

    public void cancelTask() {
        handler.removeCallbacks(task);
    }
}
