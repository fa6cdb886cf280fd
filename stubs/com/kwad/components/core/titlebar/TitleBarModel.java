// Stand-in for the SDK class com.kwad.components.core.titlebar.TitleBarModel, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.titlebar;

public class TitleBarModel {
    public TitleBarModel() {
    }
    public TitleBarModel(java.lang.String p0) {
    }
}
