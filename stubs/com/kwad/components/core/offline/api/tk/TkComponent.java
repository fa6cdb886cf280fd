// Stand-in for the SDK class com.kwad.components.core.offline.api.tk.TkComponent, which this repository lacks: the Tachikoma script engine as a registered SDK component.
package com.kwad.components.core.offline.api.tk;

public interface TkComponent {
}
