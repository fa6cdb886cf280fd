// Stand-in for the SDK class com.kwad.sdk.components.DevelopMangerComponents, which this repository lacks: the developer-tools component; only the members its callers use.
package com.kwad.sdk.components;

public interface DevelopMangerComponents {
}
