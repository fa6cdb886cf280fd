// Stand-in for the SDK class com.kwad.sdk.apk.AdSceneInfo, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.apk;

public class AdSceneInfo {
    public java.util.List apkDownloadInfos;
    public java.lang.Object downloadInfos;
    public java.lang.String sceneId;
    public AdSceneInfo() {
    }
}
