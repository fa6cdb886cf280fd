// Stand-in for the SDK class com.kwad.sdk.api.push.KsNotificationCompat, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.api.push;

public class KsNotificationCompat {
    public KsNotificationCompat() {
    }
    public static class Builder {
        public Builder() {
        }
        public Object build() { return null; }
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setAutoCancel(boolean p0) { return null; }
        public void setContent(android.widget.RemoteViews p0) { }
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setContentIntent(android.app.PendingIntent p0) { return null; }
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setCustomBigContentView(android.widget.RemoteViews p0) { return null; }
        public void setCustomContentView(android.widget.RemoteViews p0) { }
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setDecoratedCustomStyle() { return null; }
        public void setDeleteIntent(java.lang.Object p0) { }
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setOngoing(boolean p0) { return null; }
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setOnlyAlertOnce(boolean p0) { return null; }
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setPriority(int p0) { return null; }
        public void setSmallIcon(java.lang.Object p0) { }
        public com.kwad.sdk.api.push.KsNotificationCompat.Builder setWhen(long p0) { return null; }
    }
}
