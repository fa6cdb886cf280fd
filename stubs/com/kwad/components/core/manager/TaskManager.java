// Stand-in for the SDK class com.kwad.components.core.manager.TaskManager, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.manager;

public class TaskManager {
    public TaskManager() {
    }
    public static com.kwad.sdk.core.webview.KsAdWebView getInstance() { return null; }
}
