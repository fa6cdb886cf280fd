// Stand-in for the SDK class com.kwad.components.ad.widget.KsAppTagsView, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.widget;

public class KsAppTagsView {
    public KsAppTagsView() {
    }
    public void setAppTags(java.util.List<java.lang.String> p0) { }
    public void setVisibility(int p0) { }
}
