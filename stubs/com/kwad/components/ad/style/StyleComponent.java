// Stand-in for the SDK class com.kwad.components.ad.style.StyleComponent, which the first commit lacks: only the members its callers use.
package com.kwad.components.ad.style;

public class StyleComponent {
    public StyleComponent() {
    }
    public Object getStyleInfo() { return null; }
}
