// Stand-in for the SDK class com.kwad.sdk.internal.api.SceneImpl, which this repository lacks: only the members its callers use.
package com.kwad.sdk.internal.api;

public class SceneImpl extends com.kwad.sdk.commercial.model.CommercialInfo implements Cloneable {
    public int action;
    public int adNum;
    public int adStyle;
    public java.lang.String backUrl;
    public java.lang.String bidResponse;
    public java.lang.String bidResponseV2;
    public java.lang.String comment;
    public long entryScene;
    public int height;
    public com.kwad.sdk.internal.api.AdLabelImpl mKsAdLabel;
    public com.kwad.sdk.internal.api.NativeAdExtraDataImpl nativeAdExtraData;
    public long posId;
    public java.lang.String promoteId;
    public int screenOrientation;
    public com.kwad.sdk.internal.api.SplashExtraDataImpl splashExtraData;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public int width;
    public SceneImpl() {
    }
    // The SDK's inner form of a host's scene.
    public static com.kwad.sdk.internal.api.SceneImpl covert(com.kwad.sdk.api.KsScene p0) {
        SceneImpl scene = new SceneImpl();
        scene.posId = p0.getPosId();
        scene.adNum = p0.getAdNum();
        return scene;
    }
    @Override
    public SceneImpl clone() {
        try {
            return (SceneImpl) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
    public int getAdNum() { return adNum; }
    public int getAdStyle() { return adStyle; }
    public long getPosId() { return posId; }
    public void parseJson(org.json.JSONObject p0) { }
    public SceneImpl setAdNum(int p0) { adNum = p0; return this; }
    public SceneImpl setAdStyle(int p0) { adStyle = p0; return this; }
    public org.json.JSONObject toJson() { return null; }
}
