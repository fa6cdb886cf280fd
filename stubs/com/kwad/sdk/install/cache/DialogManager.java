// Stand-in for the SDK class com.kwad.sdk.install.cache.DialogManager, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.install.cache;

public class DialogManager {
    public DialogManager() {
    }
    public static android.widget.TextView getInstance() { return null; }
}
