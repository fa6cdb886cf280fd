// Stand-in for the SDK class com.kwad.sdk.install.cache.DialogManager, which the first commit lacks: dismisses the SDK's install
// prompt before another dialog shows; the prompt isn't in the build, so there is none to dismiss.
package com.kwad.sdk.install.cache;

public class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    public void dismiss() {
    }
}
