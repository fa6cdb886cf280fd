// Stand-in for the SDK class com.kwad.sdk.core.local.LocalWriteResult, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.local;

public class LocalWriteResult {
    public static Object FAIL;
    public static Object SUCCESS;
    public LocalWriteResult() {
    }
}
