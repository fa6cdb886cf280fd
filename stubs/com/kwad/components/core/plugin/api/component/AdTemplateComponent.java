// Stand-in for the SDK component interface com.kwad.components.core.plugin.api.component.AdTemplateComponent, which this repository lacks.
package com.kwad.components.core.plugin.api.component;

public interface AdTemplateComponent {
}
