// Stand-in for the SDK class com.kwad.components.core.titlebar.TitleBarModel, which this repository lacks: a title bar's text.
package com.kwad.components.core.titlebar;

public class TitleBarModel {
    public final String title;

    public TitleBarModel(String title) {
        this.title = title;
    }
}
