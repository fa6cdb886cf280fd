// Stand-in for the SDK type com.kwad.sdk.core.download.notification.NotificationBuilder, which this repository lacks: the content of a finished download's notification: app name, icon, status, size and install text.
package com.kwad.sdk.core.download.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.kwad.sdk.R;

public class NotificationBuilder {
    protected final RemoteViews views;

    protected NotificationBuilder(Context context, int layoutId) {
        views = new RemoteViews(context.getPackageName(), layoutId);
    }

    public static NotificationBuilder create(Context context) {
        return new NotificationBuilder(context, R.layout.ksad_notification_download);
    }

    public void setName(String name) { views.setTextViewText(R.id.ksad_download_name, name); }
    public void setIcon(Bitmap icon) { views.setImageViewBitmap(R.id.ksad_download_icon, icon); }
    public void setStatus(String status) { views.setTextViewText(R.id.ksad_download_status, status); }
    public void setSize(String size) { views.setTextViewText(R.id.ksad_download_size, size); }
    public void setInstallText(String text) { views.setTextViewText(R.id.ksad_download_install, text); }

    public RemoteViews build() {
        return views;
    }
}
