// Stand-in for the SDK class com.kwad.sdk.apk.AdSceneInfo, which this repository lacks: a scene's offline packages, as the config lists them.
package com.kwad.sdk.apk;

public class AdSceneInfo {
    public java.util.List<ApkDownloadInfo> apkDownloadInfos;
    public java.lang.String sceneId;
    public AdSceneInfo() {
    }
}
