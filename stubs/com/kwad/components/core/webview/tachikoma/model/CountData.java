// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.CountData, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class CountData {
    public int count;
    public long message;
    public int totalCount;
    public int type;
    public CountData() {
    }
}
