// Stand-in for the SDK class com.kwad.components.core.secondconfirm.SecondConfirmHelper, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.secondconfirm;

public class SecondConfirmHelper {
    public SecondConfirmHelper() {
    }
    public static Object getInstance() { return null; }
}
