// Stand-in for the SDK class com.kwad.components.core.proxy.AdPageProxy, which this repository lacks: an ad page hosted in a host activity.
package com.kwad.components.core.proxy;

public class AdPageProxy {
}
