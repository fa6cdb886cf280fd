// Stand-in for the SDK class com.kwad.components.core.overlay.Dismissable, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.overlay;

public class Dismissable {
    public Dismissable() {
    }
}
