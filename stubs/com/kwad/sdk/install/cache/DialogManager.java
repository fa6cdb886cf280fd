// Stand-in for the SDK class com.kwad.sdk.install.cache.DialogManager, which this repository lacks: the install prompt's manager. It
// dismisses the prompt before another dialog shows, and hands out the cached ad whose app waits to be installed.
package com.kwad.sdk.install.cache;

import com.kwad.sdk.core.response.model.AdTemplate;

public class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    public void dismiss() {
        InstallDialog.dismissCurrent();
    }

    public AdTemplate getCachedTemplate() {
        return TemplateCache.getInstance().getValidTemplate();
    }
}
