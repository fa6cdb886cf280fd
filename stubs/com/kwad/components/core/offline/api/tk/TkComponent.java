// Stand-in for the SDK class com.kwad.components.core.offline.api.tk.TkComponent, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.offline.api.tk;

public class TkComponent {
    public TkComponent() {
    }
}
