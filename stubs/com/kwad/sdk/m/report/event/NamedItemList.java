// Stand-in for the SDK class com.kwad.sdk.m.report.event.NamedItemList, which this repository lacks: only the members its callers use.
package com.kwad.sdk.m.report.event;

public class NamedItemList {
    public java.util.ArrayList items;
    public NamedItemList() {
    }
}
