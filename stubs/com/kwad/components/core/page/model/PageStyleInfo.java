// Stand-in for the SDK class com.kwad.components.core.page.model.PageStyleInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.core.page.model;

public class PageStyleInfo {
    public int adStyle;
    public int pageStyle;
    public PageStyleInfo() {
    }
}
