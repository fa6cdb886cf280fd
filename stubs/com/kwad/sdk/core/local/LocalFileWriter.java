// Stand-in for the SDK class com.kwad.sdk.core.local.LocalFileWriter, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.local;

public class LocalFileWriter {
    public LocalFileWriter() {
    }
    public static com.kwad.sdk.core.local.LocalWriteResult write(android.content.Context p0, java.lang.String p1, byte[] p2, java.lang.String p3) { return null; }
}
