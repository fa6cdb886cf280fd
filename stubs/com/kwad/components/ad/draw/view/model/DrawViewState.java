// Stand-in for the SDK class com.kwad.components.ad.draw.view.model.DrawViewState, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.draw.view.model;

public class DrawViewState {
    public int status;
    public boolean statusFlag;
    public DrawViewState() {
    }
}
