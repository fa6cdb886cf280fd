// Stand-in for the SDK type com.kwad.sdk.core.download.notification.ProgressNotificationBuilder, which this repository lacks: the content of a running download's notification: besides the app's name, icon, status and size, its percent, bar and pause state.
package com.kwad.sdk.core.download.notification;

import android.content.Context;
import android.widget.RemoteViews;

import com.kwad.sdk.R;

public class ProgressNotificationBuilder extends NotificationBuilder {
    private final int taskId;
    private final boolean enablePause;

    private ProgressNotificationBuilder(Context context, int taskId, boolean enablePause) {
        super(context, R.layout.ksad_notification_download);
        this.taskId = taskId;
        this.enablePause = enablePause;
    }

    public static ProgressNotificationBuilder create(Context context, int taskId, boolean enablePause) {
        return new ProgressNotificationBuilder(context, taskId, enablePause);
    }

    public void setPercentNum(String percent) { views.setTextViewText(R.id.ksad_download_percent, percent); }

    public void setProgress(int max, int progress, boolean indeterminate) {
        views.setProgressBar(R.id.ksad_download_progress, max, progress, indeterminate);
    }

    public void setControlBtnPaused(boolean paused) {
        views.setBoolean(R.id.ksad_download_progress, "setEnabled", !paused || !enablePause);
    }
}
