// Stand-in for the SDK class com.kwad.components.offline.obiwan.ObiwanInitConfig, which the first commit lacks: the init config handed to the Obiwan component.
package com.kwad.components.offline.obiwan;

public class ObiwanInitConfig {
}
