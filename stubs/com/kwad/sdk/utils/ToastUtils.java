// Stand-in for the SDK class com.kwad.sdk.utils.ToastUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class ToastUtils {
    public ToastUtils() {
    }
}
