// Stand-in for the SDK class com.kwad.components.ad.draw.model.DrawMaterialInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.draw.model;

public class DrawMaterialInfo {
    public long costTime;
    public int materialType;
    public java.lang.String materialUrl;
    public int status;
    public DrawMaterialInfo() {
    }
}
