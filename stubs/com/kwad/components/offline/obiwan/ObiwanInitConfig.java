// Stand-in for the SDK class com.kwad.components.offline.obiwan.ObiwanInitConfig, which this repository lacks: the init config handed to the Obiwan component.
package com.kwad.components.offline.obiwan;

public class ObiwanInitConfig {
}
