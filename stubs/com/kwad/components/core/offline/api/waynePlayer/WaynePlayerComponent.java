// Stand-in for the SDK class com.kwad.components.core.offline.api.waynePlayer.WaynePlayerComponent, which this repository lacks: the Wayne player as a registered SDK component.
package com.kwad.components.core.offline.api.waynePlayer;

public interface WaynePlayerComponent {
}
