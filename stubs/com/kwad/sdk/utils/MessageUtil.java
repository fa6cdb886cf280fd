// Stand-in for the SDK class com.kwad.sdk.utils.MessageUtil, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class MessageUtil {
    public MessageUtil() {
    }
    public static java.lang.Throwable getErrorMessage(a p0) { return null; }
    public static java.lang.Throwable getErrorMessage(boolean p0) { return null; }
}
