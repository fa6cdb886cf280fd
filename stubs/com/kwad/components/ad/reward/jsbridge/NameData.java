// Stand-in for the SDK class com.kwad.components.ad.reward.jsbridge.NameData, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.reward.jsbridge;

public class NameData {
    public java.lang.String name;
    public NameData() {
    }
}
