// Stand-in for the SDK class com.kwad.components.core.offline.api.obiwan.ObiwanComponent, which this repository lacks: the Obiwan log component as a registered SDK component.
package com.kwad.components.core.offline.api.obiwan;

public interface ObiwanComponent {
}
