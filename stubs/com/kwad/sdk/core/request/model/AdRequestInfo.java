// Stand-in for the SDK class com.kwad.sdk.core.request.model.AdRequestInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.request.model;

public class AdRequestInfo {
    public com.kwad.sdk.internal.api.SceneImpl adScene;
    public java.lang.String label;
    public java.lang.String subLabel;
    public int subValue;
    public int value;
    public AdRequestInfo() {
    }
}
