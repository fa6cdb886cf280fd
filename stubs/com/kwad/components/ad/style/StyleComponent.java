// Stand-in for the SDK component com.kwad.components.ad.style.StyleComponent, which this repository lacks: gives the style data that style-4 requests carry.
package com.kwad.components.ad.style;

public interface StyleComponent {
    Object getStyleInfo();
}
