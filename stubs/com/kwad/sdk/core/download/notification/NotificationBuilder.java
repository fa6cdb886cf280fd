// Stand-in for the SDK class com.kwad.sdk.core.download.notification.NotificationBuilder, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.download.notification;

public class NotificationBuilder {
    public NotificationBuilder() {
    }
    public Object build() { return null; }
    public static com.kwad.sdk.core.download.notification.NotificationBuilder create(android.content.Context p0) { return null; }
    public void setIcon(android.graphics.Bitmap p0) { }
    public void setInstallText(java.lang.String p0) { }
    public void setName(java.lang.String p0) { }
    public void setSize(java.lang.String p0) { }
    public void setStatus(java.lang.String p0) { }
}
