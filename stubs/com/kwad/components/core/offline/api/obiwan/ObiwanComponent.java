// Stand-in for the SDK class com.kwad.components.core.offline.api.obiwan.ObiwanComponent, which the first commit lacks: the Obiwan log component as a registered SDK component.
package com.kwad.components.core.offline.api.obiwan;

public interface ObiwanComponent {
}
