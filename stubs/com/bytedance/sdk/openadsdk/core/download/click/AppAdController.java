// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.click.AppAdController, which this repository lacks: the download controller of an app ad, which may ask with a dialog before it downloads.
package com.bytedance.sdk.openadsdk.core.download.click;

public class AppAdController extends StatusAdController {
    private boolean showDownloadDialog;

    public boolean isShowDownloadDialog() { return showDownloadDialog; }
    public void setShowDownloadDialog(boolean showDownloadDialog) { this.showDownloadDialog = showDownloadDialog; }
}
