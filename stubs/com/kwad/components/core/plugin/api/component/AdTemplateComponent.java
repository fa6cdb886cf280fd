// Stand-in for the SDK class com.kwad.components.core.plugin.api.component.AdTemplateComponent, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.plugin.api.component;

public class AdTemplateComponent {
    public AdTemplateComponent() {
    }
}
