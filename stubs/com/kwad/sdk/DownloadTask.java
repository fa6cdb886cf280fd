// Stand-in for the SDK class com.kwad.sdk.DownloadTask, which the first commit lacks: one app download of the SDK's download manager; only the members its callers use.
package com.kwad.sdk;

public class DownloadTask {
    public static class DownloadRequest implements java.io.Serializable {
    }
}
