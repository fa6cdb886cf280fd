// Stand-in for the bundled ad SDK's material part of an ad (AdModel.getMaterialInfo()), which this repository lacks: the material type.
package com.bytedance.sdk.openadsdk.core.settings;

public class MaterialInfo {
    private int materialType;
    public int getMaterialType() { return materialType; }
    public void setMaterialType(int materialType) { this.materialType = materialType; }
}
