// Stand-in for the SDK class com.kwad.components.core.request.model.ImpInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.core.request.model;

public class ImpInfo {
    public int action;
    public int adNum;
    public int adStyle;
    public java.lang.String backUrl;
    public java.lang.String comment;
    public long cpmBidFloor;
    public long entryScene;
    public java.lang.String extraData;
    public int height;
    public long pageScene;
    public long posId;
    public java.lang.String promoteId;
    public int screenOrientation;
    public java.lang.String sdkExtraData;
    public long subPageScene;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public int width;
    public ImpInfo() {
    }
    public com.kwad.sdk.internal.api.SceneImpl scene;
    public ImpInfo(com.kwad.sdk.internal.api.SceneImpl p0) {
        scene = p0;
    }
}
