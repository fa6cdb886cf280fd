// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.webpage.launch.WebPageLauncher, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.webpage.launch;

public class WebPageLauncher {
    public void setExtrasEnabled(boolean p0) { }
    public void launchPage(java.util.HashMap p0) { }
    public WebPageLauncher() { }
    public WebPageLauncher(Object p0, android.content.Context p1, String p2, int p3) { }
}
