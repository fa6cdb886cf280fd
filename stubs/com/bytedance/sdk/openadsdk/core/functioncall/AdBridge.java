// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.functioncall.AdBridge, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.functioncall;

public class AdBridge {
    public void onDownloadInfo(org.json.JSONObject p0, String p1) { }
    public org.json.JSONObject getSettings() { return null; }
    public boolean isAllowed() { return false; }
    public String getDownloadPath(boolean p0) { return null; }
    public com.bytedance.sdk.openadsdk.core.functioncall.download.ControlHelper getControlHelper() { return null; }
    public void refresh(String p0) { }
    public void onEvent(com.bytedance.sdk.openadsdk.core.functioncall.DownloadModel p0, boolean p1) { }
    public Object requestPermissions(android.app.Activity p0, String[] p1, com.bytedance.sdk.openadsdk.core.functioncall.PermissionCallback p2) { return null; }
    public boolean hasPermission(android.content.Context p0, String p1) { return false; }
    public Object postEvent(int p0, String p1, java.util.Map p2, com.bytedance.sdk.openadsdk.core.functioncall.Callback2 p3) { return null; }
    public Object upload(String p0, byte[] p1, String p2, com.bytedance.sdk.openadsdk.core.functioncall.Callback2 p3) { return null; }
    public boolean handleEvent(String p0) { return false; }
    public boolean checkInstall(com.ss.android.vf.vf.m.m p0, com.ss.android.socialbase.downloader.uv.m p1) { return false; }
    public boolean checkDownload(com.ss.android.vf.vf.m.m p0, com.ss.android.socialbase.downloader.uv.m p1) { return false; }
    public boolean checkDownload(com.ss.android.vf.vf.m.m p0) { return false; }
    public android.app.AlertDialog showDialog(android.app.Activity p0, boolean p1, DialogListener p2) { return null; }
    public android.app.AlertDialog showDialog(java.lang.ref.WeakReference<android.content.Context> p0, boolean p1, DialogListener p2) { return null; }
}
