// Stand-in for the SDK class com.kwad.sdk.components.DevelopMangerComponents, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.components;

public class DevelopMangerComponents {
    public DevelopMangerComponents() {
    }
}
