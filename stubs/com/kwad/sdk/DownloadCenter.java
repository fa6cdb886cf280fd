// Stand-in for the SDK type com.kwad.sdk.DownloadCenter, which this repository lacks: the SDK's download manager: its context and its tasks by id (no download runs here).
package com.kwad.sdk;

import android.content.Context;
import android.util.SparseArray;

import com.kwad.sdk.service.ServiceProvider;

public final class DownloadCenter {
    private static final DownloadCenter INSTANCE = new DownloadCenter();
    private final SparseArray<DownloadTask> tasks = new SparseArray<>();

    public static DownloadCenter getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ServiceProvider.getContext();
    }

    public synchronized void addTask(DownloadTask task) {
        tasks.put(task.getId(), task);
    }

    public synchronized DownloadTask getTask(int id) {
        return tasks.get(id);
    }

    public synchronized void cancelTask(int id) {
        tasks.remove(id);
    }
}
